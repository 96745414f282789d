/*
 * Section-starting rows get a gap of headerOffset pixels, and one reused TextView is painted into
 * each gap after the rows are drawn. getItemOffsets reserves the space and onDrawOver fills it.
 * Both ask the SectionCallback by adapter position, so the callback must answer for every position
 * the adapter holds. The header view is built on the first draw, then measured and laid out to the
 * RecyclerView's width on each frame, and translated and drawn once for each header.
 */
package com.cyteza.globalmls.ui.adapter;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a header of headerOffset pixels above each row that starts a section, with the text the
 * callback gives. When sticky, the header of the section at the top stays pinned there until the
 * next section's header pushes it up.
 */
public class RecyclerSectionItemDecoration extends RecyclerView.ItemDecoration {

    public interface SectionCallback {
        boolean isSection(int position);

        CharSequence getSectionHeader(int position);
    }

    private final int headerOffset;
    private final boolean sticky;
    private final SectionCallback sectionCallback;
    /**
     * Built on the first onDrawOver and reused for every header, so only its text and its
     * translation change from one header to the next.
     */
    private TextView header;

    public RecyclerSectionItemDecoration(int headerHeight, boolean sticky, @NonNull SectionCallback sectionCallback) {
        this.headerOffset = headerHeight;
        this.sticky = sticky;
        this.sectionCallback = sectionCallback;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Rows being removed or not yet bound report NO_POSITION and get no gap.
        if (position != RecyclerView.NO_POSITION && sectionCallback.isSection(position)) {
            outRect.top = headerOffset;
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (header == null) {
            header = new TextView(parent.getContext());
            header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headerOffset));
            header.setGravity(Gravity.CENTER_VERTICAL);
            // Side padding is half the header height, e.g. 24 pixels each side for a 48-pixel
            // header.
            header.setPadding(headerOffset / 2, 0, headerOffset / 2, 0);
            header.setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xEE));
            header.setTextColor(Color.DKGRAY);
        }
        // The view is never attached to a window, so it must be measured and laid out by hand
        // before it can draw; doing this on every frame picks up width changes.
        header.measure(View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(headerOffset, View.MeasureSpec.EXACTLY));
        header.layout(0, 0, parent.getWidth(), headerOffset);

        // Title of the last header drawn in this pass, so a later section row with the same title
        // draws nothing.
        CharSequence previous = null;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            CharSequence title = sectionCallback.getSectionHeader(position);
            // In sticky mode the first visible child always draws, even in the middle of a
            // section, which gives the pinned header. Other children draw only when they start a
            // section with a new title.
            if (!(i == 0 && sticky) && (!sectionCallback.isSection(position) || title.equals(previous))) {
                continue;
            }
            previous = title;
            header.setText(title);
            // Sticky headers are clamped at 0 so they never scroll off the top, e.g. a child at
            // top 20 with offset 48 gives max(0, -28) = 0.
            int top = sticky ? Math.max(0, child.getTop() - headerOffset) : child.getTop() - headerOffset;
            if (sticky && i == 0 && i + 1 < parent.getChildCount()) {
                // The next section's header pushes this one up instead of overlapping it.
                View next = parent.getChildAt(i + 1);
                int nextPosition = parent.getChildAdapterPosition(next);
                if (nextPosition != RecyclerView.NO_POSITION && sectionCallback.isSection(nextPosition)) {
                    // Example with offset 48 and the next section row at top 70: its header starts
                    // at 22, so this one moves to 70 - 96 = -26 and its bottom edge lands exactly
                    // at 22.
                    top = Math.min(top, next.getTop() - 2 * headerOffset);
                }
            }
            // save and restore keep the translation from carrying over to later drawing on the
            // same canvas.
            c.save();
            c.translate(0, top);
            header.draw(c);
            c.restore();
        }
    }
}
