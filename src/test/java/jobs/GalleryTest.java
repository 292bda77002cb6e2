package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.NoYouFall.saiyanzhtd.R;
import com.galretra.development.MainActivity;

import org.junit.Test;

import testing.AppTestBase;

public class GalleryTest extends AppTestBase {
    @Test
    public void galleryShowsGroupsWithThumbnailsAndLocks() {
        MainActivity main = startGallery();
        runUntil(() -> ((android.widget.ImageView) row(main, 0).findViewById(R.id.img_android)).getDrawable() != null);
        assertEquals("Saiyan HD Wallpapers", ((Toolbar) main.findViewById(R.id.toolbar)).getTitle());
        RecyclerView grid = main.findViewById(R.id.recycler_view);
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals("goku", ((TextView) row(main, 0).findViewById(R.id.tv_android)).getText());
        assertNotNull(((android.widget.ImageView) row(main, 0).findViewById(R.id.img_android)).getDrawable());
        assertEquals(View.GONE, row(main, 0).findViewById(R.id.lockedItem).getVisibility());
        assertEquals(View.VISIBLE, row(main, 2).findViewById(R.id.lockedItem).getVisibility());
    }

    static View row(MainActivity main, int position) {
        RecyclerView grid = main.findViewById(R.id.recycler_view);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }
}
