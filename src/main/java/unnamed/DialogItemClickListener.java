/*
 * Click handler for list rows in a dialog. It passes the clicked position and the holder's dialog
 * to the builder's item listener, then closes the dialog unless single-choice mode is on.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

public final class DialogItemClickListener implements AdapterView.OnItemClickListener {
    public final DialogBuilder builder;
    public final DialogHolder holder;

    public DialogItemClickListener(DialogBuilder builder, DialogHolder holder) {
        this.builder = builder;
        this.holder = holder;
    }

    @Override
    public final void onItemClick(AdapterView adapter, View view, int position, long id) {
        DialogBuilder builder = this.builder;
        DialogInterface.OnClickListener onclicklistener = builder.itemClickListener;
        DialogHolder holder = this.holder;

        onclicklistener.onClick(holder.dialog, position);
        // The listener runs first; in single-choice mode the dialog stays open, otherwise it is
        // dismissed afterwards.
        if (!builder.isSingleChoice) {
            holder.dialog.dismiss();
        }
    }
}
