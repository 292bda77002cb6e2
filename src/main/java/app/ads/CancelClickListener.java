/*
 * Closes the reward dialog that ItemClickListener stored on the adapter, reaching it through that
 * listener's adapter field.
 */
package app.ads;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {
    public final ItemClickListener itemListener;

    public CancelClickListener(ItemClickListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public void onClick(View v) {
        itemListener.adapter.rewardDialog.dismiss();
    }
}
