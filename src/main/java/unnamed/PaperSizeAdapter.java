/*
 * Binds each PaperModel's name and size text into a paper_size_list row and reports taps to the
 * listener. The list is kept without copying, and each row's click handler holds the model that
 * was bound to it, so a tap reports that paper directly instead of looking up its position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.jt.passportphotomaker.R;

/** The older paper list (PrintPaperSizeActivity): one paper_size_list row per paper; a tap goes to the listener. */
public final class PaperSizeAdapter extends RecyclerView.Adapter<PaperSizeAdapter.Holder> {
    public final Context context;
    public final List<PaperModel> papers;
    public final PaperSizeClickListener listener;

    public PaperSizeAdapter(Context context, List<PaperModel> papers, PaperSizeClickListener listener) {
        this.context = context;
        this.papers = papers;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.paper_size_list, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        PaperModel paper = papers.get(position);
        holder.binding.nameView.setText(paper.name);
        holder.binding.sizeView.setText(paper.label);
        // Rebinding a recycled row replaces its handler, so a stale paper is never reported.
        holder.itemView.setOnClickListener(v -> listener.onPaperClick(paper));
    }

    @Override
    public int getItemCount() {
        return papers.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final PaperSizeListBinding binding;

        /**
         * The row's views are looked up once here and reused on every bind.
         */
        public Holder(View view) {
            super(view);
            binding = new PaperSizeListBinding(view);
        }
    }
}
