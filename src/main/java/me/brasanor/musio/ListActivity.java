/*
 * Base screen for the watch menus: a header text over a WearableListView and a background image,
 * with the screen kept on while shown. Subclasses call super.onCreate first, which inflates the
 * layout and binds the views, then set the adapter, click listener and header. The header slides
 * up as the list scrolls.
 */
package me.brasanor.musio;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.wearable.view.WearableListView;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

public class ListActivity extends Activity implements WearableListView.OnScrollListener {

    @InjectView(android.R.id.text1) TextView headerTextView;
    @InjectView(android.R.id.list) WearableListView list;
    @InjectView(R.id.background) ImageView backgroundImage;

    protected void setBackground(Bitmap image) {
        // Posts to the UI thread, so callers on other threads can change the background.
        runOnUiThread(new BackgroundUpdate(this, image));
    }

    protected void setHeaderText(CharSequence text) {
        headerTextView.setText(text);
    }

    protected void setHeaderFromResource(int stringResId) {
        setHeaderText(getString(stringResId));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.list_with_header);
        // Must follow setContentView, or the views to bind would not exist yet.
        ButterKnife.inject(this);

        list.addOnScrollListener(this);
    }

    @Override
    public void onScroll(int scroll) {
        // Unused
    }

    @Override
    public void onAbsoluteScrollChange(int scroll) {
        // Example: an absolute scroll of 40 moves the header to y = -40. A negative scroll gives
        // 0, so the header never drops below its resting place.
        headerTextView.setY(Math.min(-scroll, 0));
    }

    @Override
    public void onScrollStateChanged(int state) {
        // Unused
    }

    @Override
    public void onCentralPositionChanged(int position) {
        // Unused
    }

}
