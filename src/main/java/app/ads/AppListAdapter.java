/*
 * A RecyclerView adapter that shows a list of AppInfo entries as rows with an icon, a name, a
 * rating, a download count and an action button. onCreateViewHolder inflates list_item_apps, and
 * AppViewHolder looks up the child views once per row. onBindViewHolder then fills those views for
 * each position. The button's label and click listener depend on whether PackageManager reports
 * the package as installed. Each listener gets this adapter and the bound position, and reads apps
 * and context from its public fields.
 */
package app.ads;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.NoYouFall.saiyanzhtd.R;
import com.galretra.development.MyApplication;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

public final class AppListAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<AppInfo> apps;
    public String imageUrlPrefix;
    public PackageManager packageManager;

    public AppListAdapter(Context context, ArrayList appList) {
        this.context = context;
        this.apps = appList;

        // The prefix is read once here, so a later change to MyApplication.baseUrl does not reach
        // rows bound by this adapter.
        imageUrlPrefix = MyApplication.baseUrl;

        packageManager = context.getPackageManager();
    }


    @Override
    public final int getItemCount() {
        return apps.size();
    }


    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AppViewHolder viewHolder = (AppViewHolder) holder;

        // A row for this app's own package is hidden and takes no space, so a recycled row shows
        // nothing of the app it was bound to before.
        boolean ownPackage = apps.get(position).packageName.equals(context.getPackageName());
        viewHolder.itemView.setVisibility(ownPackage ? View.GONE : View.VISIBLE);
        // Other rows get WRAP_CONTENT back, which undoes a zero height left on a recycled holder
        // that last showed the own-package row.
        viewHolder.itemView.getLayoutParams().height = ownPackage ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT;
        if( !ownPackage ) {
            // Only exceptions thrown while the request is built and started are caught here. After
            // one is logged, the rest of the row is still bound.
            try {
                System.out.println("CEK_PICASSO img : "+imageUrlPrefix+apps.get(position).iconPath);
                Picasso picasso = Picasso.with(context);
                Uri uri = Uri.parse(imageUrlPrefix+apps.get(position).iconPath);
                RequestCreator request = picasso.load(uri);
                request.into(viewHolder.icon, null);

            } catch (Exception e) {
                System.out.println("CEK_PICASSO : "+e.getMessage());
            }

            // Names longer than 32 characters keep their first 29 characters plus "..". A
            // 40-character name shows as 31 characters, while a name of 30 to 32 characters is
            // shown whole.
            if (apps.get(position).name.length() > 32) {
                viewHolder.name.setText(apps.get(position).name.substring(0,29) + "..");
            } else viewHolder.name.setText(apps.get(position).name);

            viewHolder.ratingBar.setRating((float) apps.get(position).rating);

            // A count of "0" or an empty string hides the field. Any other string is shown exactly
            // as stored.
            if (apps.get(position).totalDownloads.equals("0") || apps.get(position).totalDownloads.equals("")) {
                viewHolder.downloadsText.setText("");
                viewHolder.downloadsText.setVisibility(View.GONE);

            } else {
                viewHolder.downloadsText.setText(apps.get(position).totalDownloads);
                viewHolder.downloadsText.setVisibility(View.VISIBLE);
            }

            String packageName = apps.get(position).packageName;
            boolean isAppInstalled = isPackageInstalled(packageName, packageManager);
            // Both Buy and Install lead to the store listener and differ only in label. An
            // installed package gets Open instead.
            if (!isAppInstalled) {
                if (apps.get(position).type.equalsIgnoreCase("premium")) {
                    viewHolder.actionButton.setText("Buy");
                } else {
                    viewHolder.actionButton.setText("Install");
                }
                // The listener keeps the position from bind time and looks up apps by that index
                // when clicked.
                viewHolder.actionButton.setOnClickListener(new StoreLinkClickListener(this, position));
            } else {
                viewHolder.actionButton.setText("Open");
                viewHolder.actionButton.setOnClickListener(new OpenAppClickListener(this, position));
            }
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing false lets RecyclerView attach the row itself while still using the parent's
        // layout params.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_apps, viewGroup, false);
        AppViewHolder appViewHolder = new AppViewHolder(view);
        return appViewHolder;
    }

    public final class AppViewHolder extends RecyclerView.ViewHolder {
        public Button actionButton;
        public ImageView icon;
        public TextView downloadsText;
        public TextView name;
        public RatingBar ratingBar;

        public AppViewHolder(@NonNull View view) {
            super(view);
            icon = (ImageView) view.findViewById(R.id.iconApp);
            name = (TextView) view.findViewById(R.id.appName);
            ratingBar = view.findViewById(R.id.rating_bar_App);
            actionButton = (Button) view.findViewById(R.id.ctaApp);
            downloadsText = view.findViewById(R.id.total_download);
        }
    }

    /**
     * getPackageInfo with flags 0 throws NameNotFoundException when the package is absent, which
     * gives false here. Any other exception propagates to the caller.
     */
    private boolean isPackageInstalled(String packageName, PackageManager packageManager) {
        boolean found = true;
        try {
            packageManager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            found = false;
        }
        return found;
    }
}
