/*
 * Adapts a list of Store objects to a RecyclerView with two view types: a store card for each
 * index below stores.size() and, unless setNoFooterView(true) is called, one extra Space row of
 * fixed height at the end. Binding a card works out the status label and colour from the numeric
 * store status, the straight-line distance in miles from distanceFrom, and an out-of-range badge
 * that depends on the current order type held by OrderManager. Each card's four click targets
 * report a ButtonType and the store to one listener.
 */
package com.ce.android.base.app.adapters;

import android.content.Context;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ce.android.base.app.R;
import com.ce.android.base.app.databinding.SingleStoreBlockCardBinding;
import com.ce.android.base.app.fragment.OrdersBaseFragment;
import com.ce.android.base.app.util.OrderManager;
import com.ce.sdk.domain.stores.Store;

import java.util.List;

/**
 * Store cards for the store list and the map. Each card shows the store, its open status and its
 * distance, and reports its four buttons to the listener. Unless turned off, a blank footer follows
 * the last card.
 */
public class StoresRecyclerViewAdaptor extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public enum ButtonType {
        BUTTON_DETAIL,
        BUTTON_MENU,
        BUTTON_DIRECTION,
        BUTTON_CALL_PHONE
    }

    /**
     * One callback for the whole card; the ButtonType tells the caller which of the four areas was
     * tapped.
     */
    public interface StoreButtonClickListener {
        void onStoreButtonClicked(ButtonType buttonType, Store store);
    }

    private static final int VIEW_TYPE_STORE = 0;
    private static final int VIEW_TYPE_FOOTER = 1;
    /**
     * Meters in a statute mile, used to turn the meters that Location.distanceBetween gives into
     * miles.
     */
    private static final double METERS_PER_MILE = 1609.344;

    private final Context context;
    private final List<Store> stores;
    private final Location distanceFrom;
    private final StoreButtonClickListener storeButtonClickListener;
    /**
     * getItemCount reads this on every call, but the setter sends no change notification to the
     * RecyclerView.
     */
    private boolean noFooterView = false;

    /**
     * @param distanceFrom the place the distances are measured from; the menu-browsing and catering
     *                     flags do not change the cards
     */
    public StoresRecyclerViewAdaptor(Context context, List<Store> stores, boolean isMenuBrowsing, boolean isCatering,
                                     Location distanceFrom, StoreButtonClickListener storeButtonClickListener) {
        this.context = context;
        this.stores = stores;
        this.distanceFrom = distanceFrom;
        this.storeButtonClickListener = storeButtonClickListener;
    }

    public void setNoFooterView(boolean noFooterView) {
        this.noFooterView = noFooterView;
    }

    @Override
    public int getItemCount() {
        // With 3 stores the count is 4 with the footer and 3 without; an empty list with the
        // footer on holds only the blank row.
        return noFooterView ? stores.size() : stores.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Any position at or past stores.size() is the footer, which exists only while the footer
        // is on.
        return position < stores.size() ? VIEW_TYPE_STORE : VIEW_TYPE_FOOTER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_FOOTER) {
            Space footer = new Space(context);
            // The row takes the full width and a height from the dimension resource.
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    context.getResources().getDimensionPixelSize(R.dimen.stores_list_footer_height)));
            // A bare anonymous holder is enough because onBindViewHolder never binds the footer.
            return new RecyclerView.ViewHolder(footer) {
            };
        }
        return new StoreViewHolder(SingleStoreBlockCardBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The instanceof check keeps the footer position from indexing past the end of stores.
        if (holder instanceof StoreViewHolder) {
            ((StoreViewHolder) holder).bind(stores.get(position));
        }
    }

    /**
     * Maps 2 to open, 1 to closing soon and 3 to opening soon; every other value, including 0 and
     * negatives, reads as closed.
     */
    private String getStatusText(int storeStatus) {
        switch (storeStatus) {
            case 2:
                return context.getString(R.string.store_status_open);
            case 1:
                return context.getString(R.string.store_status_closing_soon);
            case 3:
                return context.getString(R.string.store_status_opening_soon);
            default:
                return context.getString(R.string.store_status_closed);
        }
    }

    /**
     * An inner class, not static, so bind can use the adapter's context, listener, distanceFrom
     * and getStatusText.
     */
    class StoreViewHolder extends RecyclerView.ViewHolder {
        private final SingleStoreBlockCardBinding binding;

        StoreViewHolder(SingleStoreBlockCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(Store store) {
            binding.storeTitle.setText(store.getTitle());
            binding.storeDescription.setText(store.getShortDescription());
            binding.storeStatus.setText(getStatusText(store.getStoreStatus()));
            // Closing soon still counts as open for the colour, so statuses 1 and 2 get the open
            // colour while 3, opening soon, gets the error colour.
            boolean isOpen = store.getStoreStatus() == 2 || store.getStoreStatus() == 1;
            binding.storeStatus.setTextColor(ContextCompat.getColor(context, isOpen ? R.color.store_status_open_color : R.color.error_text_color));
            // distanceBetween writes its result into an array; one slot holds just the distance,
            // with no bearings.
            float[] meters = new float[1];
            // distanceFrom is read for every card, so the adapter needs a non-null location.
            Location.distanceBetween(distanceFrom.getLatitude(), distanceFrom.getLongitude(), store.getLatitude(), store.getLongitude(), meters);
            // For example, 3218.688 meters divides to 2.0 miles; the string resource decides how
            // many digits are shown.
            binding.distance.setText(context.getString(R.string.store_distance_miles, meters[0] / METERS_PER_MILE));
            // Out of range only matters when ordering for delivery.
            boolean isOutOfRange = OrderManager.getOrderManagerInstance().getOrderType() == OrdersBaseFragment.OrderType.ORDER_TYPE_DELIVERY
                    && !store.isWithInDeliveryRadius();
            binding.tvOutOfRange.setVisibility(isOutOfRange ? View.VISIBLE : View.GONE);

            // The listeners are set again on each bind, so a recycled holder reports the store it
            // now shows and not an earlier one.
            binding.ivStoreInfo.setOnClickListener(v -> storeButtonClickListener.onStoreButtonClicked(ButtonType.BUTTON_DETAIL, store));
            binding.storeBlock.setOnClickListener(v -> storeButtonClickListener.onStoreButtonClicked(ButtonType.BUTTON_MENU, store));
            binding.getRouteLayout.setOnClickListener(v -> storeButtonClickListener.onStoreButtonClicked(ButtonType.BUTTON_DIRECTION, store));
            binding.callButtonLayout.setOnClickListener(v -> storeButtonClickListener.onStoreButtonClicked(ButtonType.BUTTON_CALL_PHONE, store));
        }
    }
}
