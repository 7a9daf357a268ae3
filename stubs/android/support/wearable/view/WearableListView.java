/*
 * Stand-in for the Wear support library's WearableListView, which comes as an AAR from a repository
 * that can't be reached here. It keeps the shrunk member names that the app calls: a vertically
 * scrolling list with one row per adapter item.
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

public class WearableListView extends ScrollView {

    /** Makes and fills the rows; a() is the row count and c() says the data changed. */
    public abstract static class Adapter {
        private WearableListView list;

        public abstract av onCreateViewHolder(ViewGroup parent);

        public abstract void onBindViewHolder(av holder, int position);

        public abstract int a();

        public final void c() {
            if(list != null) list.makeRows();
        }
    }

    private final LinearLayout rows;
    private final List<as> scrollListeners = new ArrayList<>();
    private Adapter adapter;
    private an clickListener;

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

    public void setClickListener(an listener) {
        clickListener = listener;
    }

    /** Adds a scroll listener. */
    public void a(as listener) {
        scrollListeners.add(listener);
    }

    /** Scrolls to the given row. */
    public void a(int row) {
        if(row < rows.getChildCount()) {
            scrollTo(0, rows.getChildAt(row).getTop());
        }
    }

    private void makeRows() {
        rows.removeAllViews();
        for(int position = 0; position < adapter.a(); position++) {
            final av holder = adapter.onCreateViewHolder(rows);
            holder.position = position;
            adapter.onBindViewHolder(holder, position);
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(clickListener != null) clickListener.a(holder);
                }
            });
            rows.addView(holder.itemView);
        }
    }

    @Override
    protected void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
        super.onScrollChanged(left, top, oldLeft, oldTop);
        for(as listener : scrollListeners) {
            listener.b(top);
        }
    }
}
