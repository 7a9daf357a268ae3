/*
 * Stand-in for the Wear support library's WearableListView, which comes as an AAR from a repository
 * that can't be reached here. It keeps the members that the app calls: a vertically scrolling list
 * with one row per adapter item.
 */
package android.support.wearable.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the support library's WearableListView, a RecyclerView that creates and recycles views
 * only for visible rows, this stub builds and binds a view for every item at once.
 */
public class WearableListView extends ScrollView {

    /** Makes and fills the rows. */
    public abstract static class Adapter {
        private WearableListView list;

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent);

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public abstract int getItemCount();

        public final void notifyDataSetChanged() {
            if(list != null) list.makeRows();
        }
    }

    /** A row's view and its place in the list. */
    public static class ViewHolder {
        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        /** The row's position in the adapter, or -1 where it has none. */
        public int getAdapterPosition() {
            return position;
        }

        /** The row's place in the list's layout. */
        public int getLayoutPosition() {
            final ViewGroup parent = (ViewGroup) itemView.getParent();
            return parent == null ? -1 : parent.indexOfChild(itemView);
        }
    }

    public interface ClickListener {
        /** A row was tapped. */
        void onClick(ViewHolder viewHolder);

        /** The empty area at the top was tapped. */
        void onTopEmptyRegionClick();
    }

    /** onAbsoluteScrollChange gets the list's vertical scroll offset. */
    public interface OnScrollListener {
        void onScroll(int scroll);

        void onAbsoluteScrollChange(int scroll);

        void onScrollStateChanged(int state);

        void onCentralPositionChanged(int position);
    }

    private final LinearLayout rows;
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();
    private Adapter adapter;
    private ClickListener clickListener;

    public WearableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        adapter.list = this;
        makeRows();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setClickListener(ClickListener listener) {
        clickListener = listener;
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    public void scrollToPosition(int row) {
        if(row < rows.getChildCount()) {
            scrollTo(0, rows.getChildAt(row).getTop());
        }
    }

    private void makeRows() {
        rows.removeAllViews();
        for(int position = 0; position < adapter.getItemCount(); position++) {
            final ViewHolder holder = adapter.onCreateViewHolder(rows);
            holder.position = position;
            adapter.onBindViewHolder(holder, position);
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(clickListener != null) clickListener.onClick(holder);
                }
            });
            rows.addView(holder.itemView);
        }
    }

    @Override
    protected void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
        super.onScrollChanged(left, top, oldLeft, oldTop);
        // Only onAbsoluteScrollChange is called here, whereas the library's list also reports
        // onScroll, onScrollStateChanged and onCentralPositionChanged as it scrolls.
        for(OnScrollListener listener : scrollListeners) {
            listener.onAbsoluteScrollChange(top);
        }
    }
}
