package com.ce.android.base.app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ce.android.base.app.R;
import com.ce.android.base.app.util.CommonUtils;
import com.ce.android.base.app.util.TextViewUtils;
import com.ce.android.base.app.util.swipe.interfaces.SwipeToDeleteListener;

import java.io.Serializable;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.util.ArrayList;

/**
 * List adapter for the loyalty offers and messages. Each row shows the title, the short description
 * and the end date (or the status when there is none). With swipe to delete enabled, a horizontal
 * swipe on a row is reported to the SwipeToDeleteListener; a tap is passed on to the list's item
 * click listener.
 */
public class MessageArrayAdaptor extends ArrayAdapter<MessageArrayAdaptor.AppContentArrayItem> {

    private final boolean isSwipeToDeleteEnabled;
    private SwipeToDeleteListener swipeToDeleteListener;

    public MessageArrayAdaptor(Context context, ArrayList<AppContentArrayItem> appContentList, boolean isSwipeToDeleteEnabled) {
        super(context, R.layout.message_list_item, appContentList);
        this.isSwipeToDeleteEnabled = isSwipeToDeleteEnabled;
    }

    public void setSwipeToDeleteListener(SwipeToDeleteListener swipeToDeleteListener) {
        this.swipeToDeleteListener = swipeToDeleteListener;
    }

    /**
     * Position of the item with this distributed id, or -1 when the list does not hold it.
     */
    public int getItemPosition(String distributedItemID) {
        for (int i = 0; i < getCount(); i++) {
            if (distributedItemID.equals(getItem(i).distributedItemID)) {
                return i;
            }
        }
        return -1;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            row = LayoutInflater.from(getContext()).inflate(R.layout.message_list_item, parent, false);
            CommonUtils.setTextViewStyle(getContext(), row.findViewById(R.id.message_title_text_view), TextViewUtils.TextViewTypes.TITLE);
            CommonUtils.setTextViewStyle(getContext(), row.findViewById(R.id.message_description_text_view), TextViewUtils.TextViewTypes.SHORT_DESCRIPTION);
            CommonUtils.setTextViewStyle(getContext(), row.findViewById(R.id.message_status_text_view), TextViewUtils.TextViewTypes.LABELS);
        }
        AppContentArrayItem item = getItem(position);
        ((TextView) row.findViewById(R.id.message_title_text_view)).setText(item.title);
        ((TextView) row.findViewById(R.id.message_description_text_view)).setText(item.description);
        String validUntil = getValidUntilText(getContext(), item);
        ((TextView) row.findViewById(R.id.message_status_text_view))
                .setText(validUntil != null ? validUntil : item.itemStatus);
        if (isSwipeToDeleteEnabled) {
            setSwipeTouchListener(row, position, (AdapterView<?>) parent);
        }
        return row;
    }

    /**
     * "Valid until" with the date part of the item's end date ("yyyy-MM-ddTHH:mm:ss..."), or null
     * when the item has no end date.
     */
    public static String getValidUntilText(Context context, AppContentArrayItem item) {
        if (item.endDate == null) {
            return null;
        }
        String date = LocalDate.parse(item.endDate.substring(0, 10))
                .format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM));
        return context.getString(R.string.offer_valid_until, date);
    }

    /**
     * The row takes the touch so it sees the whole gesture: a horizontal move wider than a third of
     * the row is a swipe; a release close to the press point is a tap, passed to the list. A
     * vertical move is taken over by the list, which scrolls.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setSwipeTouchListener(View row, int position, AdapterView<?> list) {
        final float[] down = new float[2];
        final int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        row.setOnTouchListener((view, event) -> {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    down[0] = event.getRawX();
                    down[1] = event.getRawY();
                    return true;
                case MotionEvent.ACTION_UP:
                    float dx = event.getRawX() - down[0];
                    float dy = event.getRawY() - down[1];
                    if (Math.abs(dx) > view.getWidth() / 3f && Math.abs(dx) > Math.abs(dy)) {
                        swipeToDeleteListener.onSwipeToDeleteItemClicked(getItem(position), position);
                    } else if (Math.abs(dx) < touchSlop && Math.abs(dy) < touchSlop) {
                        list.performItemClick(view, position, getItemId(position));
                    }
                    return true;
                default:
                    return true;
            }
        });
    }

    public enum AppContentItemType {
        MESSAGE, OFFER
    }

    /**
     * One message or offer of the list. Items sort by end date, soonest first; items without an end
     * date come last.
     */
    public static class AppContentArrayItem implements Comparable<AppContentArrayItem>, Serializable {
        public AppContentItemType itemType;
        public String itemID;
        public String distributedItemID;
        public String itemStatus;
        public boolean eligible;
        public boolean universalOffer;
        public String title;
        public String description;
        public String imageUrl;
        public String endDate;

        public AppContentArrayItem() {
        }

        @Override
        public int compareTo(AppContentArrayItem other) {
            if (endDate == null) {
                return other.endDate == null ? 0 : 1;
            }
            if (other.endDate == null) {
                return -1;
            }
            // "yyyy-MM-ddTHH:mm:ss" strings sort in time order.
            return endDate.compareTo(other.endDate);
        }
    }
}
