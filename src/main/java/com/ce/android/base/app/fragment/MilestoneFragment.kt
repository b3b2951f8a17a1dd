/*
 * Shows the user's loyalty progress on an arc progress bar and, below it, a paged list of their
 * loyalty offers loaded from the app content service. Arguments built by newInstance are read in
 * onCreate, and onCreateView inflates the binding before initialization configures the arc, the
 * list, its footers and the refresh layout. initialization starts the first load only when the
 * service is already connected. getAppOffers sends a page request, and onAppOffersServiceSuccess
 * or onAppOffersServiceError handles the result. onScroll asks for the next page, while onRefresh
 * resets paging and starts again from page one. Swipe-to-delete sends a status update through the
 * distributed offer service, and its listener refreshes the list on success. The flags isLoading,
 * isAppContentListInProgress and isOfferDeleteInProgress decide what the alert dialog's RETRY
 * button repeats.
 */
package com.ce.android.base.app.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.TextView
import android.widget.Toast
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ce.android.base.app.IncentivioAplication
import com.ce.android.base.app.R
import com.ce.android.base.app.activity.MessageDetailActivity
import com.ce.android.base.app.activity.OfferDetailActivity
import com.ce.android.base.app.adapters.MessageArrayAdaptor
import com.ce.android.base.app.databinding.FragmentMilestoneBinding
import com.ce.android.base.app.util.CommonUtils
import com.ce.android.base.app.util.CustomAlertDialog
import com.ce.android.base.app.util.ServiceConnectionsHolder
import com.ce.android.base.app.util.TextViewUtils
import com.ce.android.base.app.util.brand.IBrandProperties
import com.ce.android.base.app.util.swipe.interfaces.SwipeToDeleteListener
import com.ce.sdk.domain.Offers.DistributedOfferStatusUpdateRequest
import com.ce.sdk.domain.Offers.OfferStatusUpdateResponse
import com.ce.sdk.domain.Paging
import com.ce.sdk.domain.appconfig.AppConfigResponse
import com.ce.sdk.domain.appcontent.AppContentRequest
import com.ce.sdk.domain.appcontent.AppOffersResponse
import com.ce.sdk.exception.IncentivioException
import com.ce.sdk.services.appcontent.AppContentService
import com.ce.sdk.services.appcontent.AppOffersListener
import com.ce.sdk.services.offers.DistributedOfferService
import com.ce.sdk.services.offers.DistributedOfferUpdateStatusListener
import com.shinelw.colorarcprogressbar.OnArcItemClickListener
import java.io.IOException
import java.io.Serializable
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/**
 * This Fragment displays the loyalty offer page.
 */class MilestoneFragment : BaseFragment(),AbsListView.OnScrollListener, SwipeToDeleteListener,
    AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener,
    AppOffersListener , OnArcItemClickListener {
    /**
     * Resolved lazily on first access, which happens in initialization when the scan-code label is
     * chosen; a null config selects the scan label.
     */
    private val appConfig: AppConfigResponse? by lazy{
        IncentivioAplication.getAppConfig()
    }
    /**
     * Taken from ServiceConnectionsHolder only when the app content service is already connected;
     * while it is null, getAppOffers clears its flags and sends nothing.
     */
    private var appContentService: AppContentService? = null
    /**
     * Assigned only in onSwipeToDeleteItemClicked when that service is connected; deleteOffer
     * sends nothing while it is null.
     */
    private var distributedOfferService: DistributedOfferService? = null

    /**
     * UI Layout Bindings
     */
    private lateinit var viewBinding: FragmentMilestoneBinding
    /**
     * Stays 0 when no arguments are supplied; it becomes the arc's current value.
     */
    private  var loyaltyPointBalance = 0
    /**
     * May be null; it is passed unchanged to the arc's tier text and to
     * LoyaltyTierDetailsBottomSheet.
     */
    private  var tire : String? = null
    /**
     * Chooses between the inverted and the normal title and description colors at the end of
     * initialization; defaults to true.
     */
    private var isBackgroundGradientVisible : Boolean = true

    /**
     * The adapter's backing list; onRefresh and page-one responses replace the reference rather
     * than clearing it, so a new adapter is built on the new list each time.
     */
    private var appContentList: java.util.ArrayList<MessageArrayAdaptor.AppContentArrayItem> = java.util.ArrayList<MessageArrayAdaptor.AppContentArrayItem>()
    /**
     * Inflated once on first use and reused, so every add and remove call on the list refers to
     * the same footer instance.
     */
    private  val footerView: View by lazy{
        View.inflate(activity, R.layout.loading, null)
    }
    /**
     * Empty-state footer; it is added only when the list has no footer at the moment, so it never
     * sits beside the loading footer.
     */
    private  val noResultView: View by lazy{
        View.inflate(activity, R.layout.no_new_messages, null)
    }
    /**
     * Looked up inside noResultView, so it shares that view's lazy inflation.
     */
    private  val noOffersTextView: TextView by lazy{
        noResultView.findViewById<TextView>(R.id.no_messages_text_view)
    }
    /**
     * The first visible item's ID, saved before a scroll-triggered page load so the position can
     * be restored after the list is rebuilt.
     */
    private var scrollingPositionItemID: String? = null
    /**
     * Blocks a second page request while one is pending; every callback path and onRefresh clear
     * it.
     */
    private var isLoading = false
    /**
     * Set after every successful response; nothing else in this class reads it.
     */
    private var isDataLoaded = false
    /**
     * Marks that the pending load came from onScroll, so the success callback restores the scroll
     * position once and then clears it.
     */
    private var isScrolling = false
    /**
     * Pixel offset of the first visible row's top edge, used with scrollingPositionItemID in
     * setSelectionFromTop.
     */
    private var topEdgeDistance = 0
    /**
     * Null means the next request is for page one; getAppOffers creates it on first use and
     * advances currentPage on each later call.
     */
    private var paging: Paging? = null
    private lateinit var adaptor: MessageArrayAdaptor
    /**
     * The RETRY handler reloads the list only when this is true and isLoading is false.
     */
    private var isAppContentListInProgress = false
    private var isOfferDeleteInProgress = false
    /**
     * Holds the ID of an offer whose deletion is waiting for the service bind; RETRY uses it to
     * call deleteOffer again.
     */
    private var offerIDToBeDeleted: String? = null

    companion object {

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param loyaltyPoints Loyalty point balance.
         *
         * @param tire Tire user is.
         *
         * @return A new instance of fragment MilestoneFragment.
         */
        @JvmStatic
        fun newInstance(loyaltyPoints : Int , tire : String? , isBackgroundGradientVisible : Boolean):MilestoneFragment{
            // The bundle keys must match the ones read in onCreate exactly.
            val fragment   = MilestoneFragment()
            val bundle = Bundle()
            bundle.putInt("loyalty_point_balance" , loyaltyPoints)
            bundle.putString("loyalty_tire" , tire)
            // This key contains a trailing space, and onCreate reads the same string, so the two
            // must always be changed together.
            bundle.putBoolean("is_gradient_visible " , isBackgroundGradientVisible)

            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the field defaults stay in place: 0 points, a null tier and a visible
        // gradient.
        arguments?.let {
            loyaltyPointBalance = it.getInt("loyalty_point_balance")
            tire = it.getString("loyalty_tire")
            // Defaults to true when the key is absent, which matches the field's initial value.
            isBackgroundGradientVisible = it.getBoolean("is_gradient_visible ", true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before initialization runs, because every step there reaches the
        // views through viewBinding.
        viewBinding = FragmentMilestoneBinding.inflate(inflater, container, false)

        initialization()

        onClickShowLoyaltyButton()

        return viewBinding.root
    }

    /**
     * Initialize UI Objects.
     */
    private fun initialization() {


        // Set Arc progress bar values
        val brand = IncentivioAplication.getIncentivioAplicationInstance().brand
        // Requires at least one milestone, because the last element is taken as the arc's maximum.
        val milestones: IntArray = brand.loyaltyMileStones()
        val arrayIndex = milestones.size
        // The last milestone sets the scale; for example, milestones 100, 250 and 500 give a
        // maximum of 500, and 320 points then fill part of the arc.
        viewBinding.arcProgress.setMaxValues(milestones[arrayIndex-1])
        viewBinding.arcProgress.setCurrentValues(loyaltyPointBalance)

        // font type for milestone texts
        viewBinding.arcProgress.setMilestoneFont(brand.loyaltyMileStonesFontStyle)
        viewBinding.arcProgress.setPointFont(brand.loyaltyMileStonesPointFontStyle)
        viewBinding.arcProgress.setUnitFont(brand.loyaltyMileDescriptionFontStyle)
        // set font type
        viewBinding.arcProgress.setTireFont(brand.loyaltyMileTireFontStyle)
        // set onclick event
        viewBinding.arcProgress.setOnArcItemClickListener(this)

        // set text others display type
        val displayType : IBrandProperties.AppTextViewDisplayType? = brand.mileStoneTextDisplayType

        // Each display type maps to a fixed numeric code for the arc; a null type, or any type not
        // listed, falls to the else branch and gives 3.
        viewBinding.arcProgress.setAllTextCases(
            when (displayType) {
                IBrandProperties.AppTextViewDisplayType.UPPER_CASE -> {
                    1
                }
                IBrandProperties.AppTextViewDisplayType.LOWER_CASE -> {
                    2
                }
                IBrandProperties.AppTextViewDisplayType.CAMEL_CASE -> {
                    4
                }
                else -> {
                    3
                }
            }
        )

        // set mile stone text except tire text
        if (arrayIndex >= 1) {
            viewBinding.arcProgress.setMilestone1(milestones[0])
        }
        if (arrayIndex >= 2) {
            viewBinding.arcProgress.setMilestone2(milestones[1])
        }
        if (arrayIndex >= 3) {
            viewBinding.arcProgress.setMilestone3(milestones[2])
        }
        if (arrayIndex >= 4) {
            viewBinding.arcProgress.setMilestone4(milestones[3])
        }

        // set tires text
        viewBinding.arcProgress.setTireText(tire)

        CommonUtils.setTextViewStyle(
            activity,
            viewBinding.bottomAction.tvBottomAction, TextViewUtils.TextViewTypes.LOYALTY_BOTTOM_SHEET
        )
        // Code to hide point description text.
        setVisibilityPointDescription()

        // A config flag set to true shows the plain loyalty label; a false flag or a missing
        // config shows the scan label.
        if (appConfig != null && appConfig!!.isHideLoyaltyScanCode) {
            viewBinding.bottomAction.tvBottomAction.text = getString(R.string.txt_show_loyalty)
        } else {
            viewBinding.bottomAction.tvBottomAction.text = getString(R.string.txt_scan_loyalty)
        }

        CommonUtils.setTextViewStyle(
            activity,
            footerView.findViewById<TextView>(R.id.tv_loading_text), TextViewUtils.TextViewTypes.LABELS
        )
        CommonUtils.setTextViewStyle(activity, viewBinding.rewardsListTitle, TextViewUtils.TextViewTypes.TITLE)
        CommonUtils.setTextViewStyle(
            activity,
            viewBinding.pointsDescriptionText,
            TextViewUtils.TextViewTypes.SHORT_DESCRIPTION
        )
        // Stays hidden until a response leaves the adapter with at least one item.
        viewBinding.rewardsListTitle.visibility = View.GONE
        viewBinding.appContentList.setOnScrollListener(this)
        // Added before the adapter is set, because older ListView versions accept footers only
        // before setAdapter; passing false makes the footer unselectable.
        viewBinding.appContentList.addFooterView(footerView, null, false)
        // The list starts empty and is filled only by the service callbacks.
        adaptor = MessageArrayAdaptor(activity, appContentList, true)
        adaptor.setSwipeToDeleteListener(this)

        viewBinding.appContentList.adapter = adaptor
        viewBinding.appContentList.onItemClickListener = this


        noOffersTextView.setText(R.string.error_no_offers_and_messages)
        CommonUtils.setTextViewStyle(
            activity,
            noOffersTextView,
            TextViewUtils.TextViewTypes.SHORT_DESCRIPTION
        )
        // Pull-to-refresh goes to onRefresh, which reloads from page one.
        viewBinding.swipeContainer.setOnRefreshListener(this)


        viewBinding.swipeContainer.setColorSchemeResources(
            R.color.progress_black, R.color.progress_gray,
            R.color.progress_black, R.color.progress_gray
        )

        //Check if Service Connections are established.
        if (ServiceConnectionsHolder.getInstance()
                .isAppContentServiceConnected()
        ) {
            //Initialize Service Object
            initializeAppContentService()

            //Load Message and Offer Listing
            getAppOffers()
        } else {
            // Bind App Content Service.
            IncentivioAplication.getIncentivioAplicationInstance().bindService(7)
        }

        // Runs after the views are styled, so these colors replace the ones applied by
        // setTextViewStyle.
        if (isBackgroundGradientVisible){
            viewBinding.rewardsListTitle.setTextColor(resources.getColor(R.color.milestone_loyalty_title_invert_color, null))
            viewBinding.pointsDescriptionText.setTextColor(resources.getColor(R.color.milestone_loyalty_description_invert_color, null))

        }else{
            viewBinding.rewardsListTitle.setTextColor(resources.getColor(R.color.title_text_color, null))
            viewBinding.pointsDescriptionText.setTextColor(resources.getColor(R.color.loyalty_points_description_text_color, null))

        }
    }

    /*
    * set on click event for loyalty bottom sheet
    * */
    private fun onClickShowLoyaltyButton() {
        // set on click event for bottom sheet
        viewBinding.bottomAction.viewBottomAction.setOnClickListener {
            // Each tap creates and shows a new sheet under the same tag in the child fragment
            // manager.
            val bottomSheetFragment = LoyaltyCardBottomSheetFragment()
            bottomSheetFragment.show(childFragmentManager, "cardBottomSheetFragment")
        }
    }
    //implementation of arc progress on item click
    override fun onClickTireText() {

        // The tier details sheet opens when the brand supplies a URL, when a bundled
        // rewardsDescription.html asset exists, or both; if neither exists, the tap does nothing.
        val url: String? = IncentivioAplication.getIncentivioAplicationInstance().brand.loyaltyMileStoneDescriptionURL()
        val filename = if (isFileInAssets(
                requireContext(),
                "rewardsDescription.html"
            )
        ) "rewardsDescription.html" else null

        if (url != null || filename != null) {
            // Both sources are passed even when one is null, and the sheet appears in the
            // activity's fragment manager, not the child manager.
            LoyaltyTierDetailsBottomSheet.newInstance(tire, url, filename)
                .show(requireActivity().supportFragmentManager, "tire_detail_fragment")
        }
    }

    /**
     * Initialize Service Object.
     */
    private fun initializeAppContentService() {
        appContentService = ServiceConnectionsHolder.getInstance().getAppContentService()
    }

    /**
     * Method to call App Offers SDK to get the loyalty offer list.
     */
    private fun getAppOffers() {
        // There are three outcomes: with no network an alert dialog is shown, while a request is
        // already pending the call is ignored, and without a service the flags are cleared and
        // nothing is sent.
        if (CommonUtils.isConnectionAvailable(activity)) {
            if (!isLoading) {
                try {
                    if (appContentService != null) {
                        isLoading = true
                        // The first call asks for page 1 with 100 items; each later call advances
                        // the page, so after page 1 the next scroll asks for page 2. The null and
                        // error callbacks move the page back by one.
                        if (paging == null) {
                            paging = Paging()
                            paging!!.count = 100
                            paging!!.currentPage = 1
                        } else {
                            paging!!.currentPage = paging!!.currentPage + 1
                        }
                        val request = AppContentRequest(
                            IncentivioAplication.getIncentivioAplicationInstance().languageCode, paging!!
                        )
                        // Clears the content listener on the shared service so that only the
                        // offers callbacks reach this fragment.
                        appContentService!!.setAppContentListener(null)
                        appContentService!!.setAppOffersListener(this)
                        appContentService!!.getAppOffers(request, true)
                        // Set only after the request is sent, so an exception thrown by
                        // getAppOffers leaves it false.
                        isAppContentListInProgress = true
                    } else {
                        isLoading = false
                        isAppContentListInProgress = false
                        // Do Nothing, wait for service connection and retry.
                    }
                } catch (exception: IncentivioException) {
                    exception.printStackTrace()
                    isLoading = false
                    isAppContentListInProgress = false
                }
            }
        } else {
            // Display no internet dialog.
            CommonUtils.displayAlertDialog(
                fragmentManager,
                customAlertDialogListener,
                CustomAlertDialog.CustomAlertDialogType.NO_INTERNET,
                null
            )
            isLoading = false
            viewBinding.swipeContainer.isRefreshing = false
            // Set to true so that pressing RETRY on the no-internet dialog passes the
            // isAppContentListInProgress && !isLoading check and calls onRefresh.
            isAppContentListInProgress = true
            // The loading footer is removed because no request is pending.
            viewBinding.appContentList.removeFooterView(footerView)
        }
    }

    /**
     * Delete Loyalty offer.
     *
     * @param distributedOfferId distributed offer id to delete.
     */
    private fun deleteOffer(distributedOfferId: String) {
        // The offer is removed by sending a status update with the value "DELETED", not by a
        // separate delete call.
        if (CommonUtils.isConnectionAvailable(activity)) {
            val distributedOfferStatusUpdateRequest =
                DistributedOfferStatusUpdateRequest(distributedOfferId, "DELETED")

            /**
             * Check if Distributed Offer Service object is initialized.
             *
             */
            try {
                if (distributedOfferService != null) {
                    distributedOfferService!!.updateDistributedOfferStatus(
                        distributedOfferStatusUpdateRequest
                    )
                    // Display Progress Diaglog
                    val offerTitle =
                        getString(R.string.prog_title_delete_loyalty_offer)
                    // The progress dialog opens only after the request is issued; it is closed by
                    // either listener callback or by the catch block.
                    showProgressDialog(offerTitle)
                    isOfferDeleteInProgress = true
                }
            } catch (exception: IncentivioException) {
                stopProgressDialog()
                android.util.Log.v(
                    "MilestoneFragment",
                    "Exception Occurred:: " + exception.errorMessage
                )
                exception.printStackTrace()
                isOfferDeleteInProgress = false
            }
        } else {
            // Display no internet dialog.
            CommonUtils.displayAlertDialog(
                fragmentManager,
                customAlertDialogListener,
                CustomAlertDialog.CustomAlertDialogType.NO_INTERNET,
                null
            )
            // Marks a delete as pending, so RETRY calls deleteOffer again, but only when
            // offerIDToBeDeleted holds an ID.
            isOfferDeleteInProgress = true
        }
    }

    /**
     * Scroll list listener call back
     */
    override fun onScrollStateChanged(view: AbsListView?, scrollState: Int) {}

    /**
     * Scroll list listener call back
     */
    override fun onScroll(
        view: AbsListView?,
        firstVisibleItem: Int,
        visibleItemCount: Int,
        totalItemCount: Int
    ) {
        // Fires when the last visible row reaches the end of the list; for example, first 5,
        // visible 10 and total 15 gives 15 >= 15. The footer is included in totalItemCount.
        if (!isLoading && firstVisibleItem + visibleItemCount >= totalItemCount) {
            // Skips the call when the list is not yet laid out, or when paging shows that the last
            // page was already fetched. A null paging always loads, which gives page one.
            if (visibleItemCount != 0 && totalItemCount != 0 && (paging == null || paging!!.totalPages > paging!!.currentPage)) {
                getAppOffers()

                // Display footer view and notify adapter.
                if (CommonUtils.isConnectionAvailable(activity)) {
                    // Puts back the loading footer that the previous response removed.
                    if (viewBinding.appContentList.footerViewsCount == 0) {
                        viewBinding.appContentList.addFooterView(
                            footerView,
                            null,
                            false
                        )
                    }
                    footerView.visibility = View.VISIBLE
                }
                adaptor.notifyDataSetChanged()
                isScrolling = true
                if (viewBinding.appContentList != null) {
                    // Saves the first visible item and its top offset after the request is sent;
                    // getChildAt(0) depends on the visibleItemCount != 0 check above.
                    val firstpos: Int = viewBinding.appContentList.firstVisiblePosition
                    scrollingPositionItemID = if (adaptor.getItem(firstpos) != null) {
                        adaptor.getItem(firstpos).distributedItemID
                    } else {
                        null
                    }
                    val v: View = viewBinding.appContentList.getChildAt(0)
                    topEdgeDistance = v.top
                    adaptor.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Swipe To Delete Adaptor List Listener Call back.
     */
    override fun onSwipeToDeleteItemClicked(clickedItem: Any?, position: Int) {
        // Universal offers cannot be deleted and only trigger a toast; every other item goes on to
        // a status update.
        val distributedOfferMessage = clickedItem as MessageArrayAdaptor.AppContentArrayItem
        if (!distributedOfferMessage.universalOffer) {
            // Check if Distributed Offer Service is connected.
            if (ServiceConnectionsHolder.getInstance()
                    .isDistributedOfferServiceConnected()
            ) {
                // Initialize Distributed Offer Service object.
                distributedOfferService =
                    ServiceConnectionsHolder.getInstance().getDistributedOfferService()
                if (distributedOfferService != null) {
                    distributedOfferService!!.setDistributedOfferUpdateStatusListener(
                        distributedOfferUpdateStatusListener
                    )
                    val distributedOfferId: String = distributedOfferMessage
                        .distributedItemID
                    deleteOffer(distributedOfferId)
                }
            } else {
                // Bind Distributed Offer Service.
                IncentivioAplication.getIncentivioAplicationInstance().bindService(10)

                // Save Distributed Offer id for callback from Service bind.
                offerIDToBeDeleted = distributedOfferMessage
                    .distributedItemID
            }
        } else {
            // Display toast that universal offer can't be deleted.
            val universalOfferMessage: String =
                getString(R.string.cant_delete_universal_offer)
            Toast.makeText(context, universalOfferMessage, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Call back for click events on the list items.
     */
    override fun onItemClick(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        // Messages always open their detail screen. Offers open OfferDetailActivity only when they
        // are expired or eligible, and taps on any other item are ignored.
        if (adaptor.getItem(position).itemType === MessageArrayAdaptor.AppContentItemType.MESSAGE) {
            val intent = Intent(activity, MessageDetailActivity::class.java)
            intent.putExtra(
                "distributed_message_id",
                adaptor.getItem(position).distributedItemID
            )
            intent.putExtra(
                "MessageID",
                adaptor.getItem(position).itemID
            )
            activity!!.startActivity(intent)
        } else if (adaptor.getItem(position)
                .itemType === MessageArrayAdaptor.AppContentItemType.OFFER
        ) {
            if (adaptor.getItem(position).itemStatus.equals(
                    "EXPIRED",
                    ignoreCase = true
                ) || adaptor.getItem(position).eligible
            ) {
                val intent = Intent(activity, OfferDetailActivity::class.java)
                intent.putExtra(
                    "distributed_offer_id",
                    adaptor.getItem(position).distributedItemID
                )
                intent.putExtra(
                    "OfferID",
                    adaptor.getItem(position).itemID
                )
                intent.putExtra(
                    "offer_status",
                    adaptor.getItem(position).itemStatus
                )
                // The whole item is passed as a Serializable extra, next to its separate ID and
                // status extras.
                intent.putExtra(
                    "offer_selected_content",
                    adaptor.getItem(position) as Serializable
                )
                activity!!.startActivity(intent)
            }
        }
    }

    /**
     * Swipe layout refresh call back.
     */
    override fun onRefresh() {
        // Resets paging and the backing list, so the next getAppOffers call asks for page one into
        // a new adapter.
        paging = null
        appContentList = ArrayList()

        // Display footer view and notify adapter.
        if (viewBinding.appContentList.footerViewsCount == 0) {
            viewBinding.appContentList.addFooterView(footerView,
                null,
                false)
        }
        // The footer is attached but hidden, so later code that checks footerViewsCount sees it as
        // present.
        footerView.visibility = View.GONE
        adaptor = MessageArrayAdaptor(activity, appContentList, true)
        adaptor.setSwipeToDeleteListener(this)
        viewBinding.appContentList.adapter = adaptor
        adaptor.notifyDataSetChanged()
        // Cleared before the load so that a request still pending cannot block the refresh.
        isLoading = false
        getAppOffers()
        // Removes the empty-state footer so that it does not remain while the new page loads.
        viewBinding.appContentList.removeFooterView(noResultView)
        viewBinding.appContentList.removeFooterView(noResultView)
    }

    /**
     * App Offers List callback implemented from AppOffersListener.
     */
    override fun onAppOffersServiceSuccess(offerList: AppOffersResponse?) {
        // A null response undoes the page increment so that the same page is requested next time;
        // paging was set by getAppOffers before the request, so it is not null here.
        if (offerList == null) {
            isLoading = false
            isAppContentListInProgress = false
            // keep same offer pull.
            paging!!.currentPage = paging!!.currentPage - 1
            viewBinding.appContentList.removeFooterView(footerView)
            viewBinding.swipeContainer.isRefreshing = false
            return
        } else {
            // A page-one response replaces the list, so a refresh or the first load never appends
            // to old items.
            if (offerList.paging != null && offerList.paging.currentPage == 1) {
                appContentList = ArrayList()
            }
            // Filtered items are appended, and the whole list is then sorted in the items' natural
            // order. A new adapter is built only when this page added something.
            val selectedItemList: java.util.ArrayList<MessageArrayAdaptor.AppContentArrayItem> =
                getAppContentItems(offerList)
            if (!selectedItemList.isEmpty()) {
                appContentList.addAll(selectedItemList)
                appContentList.sort()
                adaptor = MessageArrayAdaptor(activity, appContentList, true)
                adaptor.setSwipeToDeleteListener(this)
                viewBinding.appContentList.adapter = adaptor
                adaptor.notifyDataSetChanged()
            }

            isDataLoaded = true
            if (isScrolling) {
                isScrolling = false
                // The saved item's position is looked up in the new adapter after sorting, so the
                // same item stays at the same pixel offset even if its index has changed.
                if (paging!!.currentPage > 1 && scrollingPositionItemID != null) {
                    val pos = adaptor.getItemPosition(scrollingPositionItemID!!)
                    viewBinding.appContentList.setSelectionFromTop(pos, topEdgeDistance)
                }
            }

            // When the local paging object's total equals 1, this response is treated as the last
            // one: loading ends, the loading footer is removed and the empty state appears if
            // there is no data. The shared reset below is skipped.
            if (paging != null && paging!!.total == 1) {
                isLoading = false
                footerView.visibility = View.GONE
                viewBinding.appContentList.removeFooterView(footerView)
                viewBinding.swipeContainer.isRefreshing = false
                if (appContentList.isEmpty()) {
                    // Display footer view and notify adapter.
                    if (viewBinding.appContentList.footerViewsCount == 0) {
                        viewBinding.appContentList.addFooterView(
                            noResultView,
                            null,
                            false
                        )
                    }
                }
                return
            }
            // On the normal path the loading footer is removed, and the empty-state footer is
            // added or removed depending on whether the list is empty.
            footerView.visibility = View.VISIBLE
            viewBinding.appContentList.removeFooterView(footerView)
            if (appContentList.isEmpty()) {
                // Display footer view and notify adapter.
                if (viewBinding.appContentList.footerViewsCount == 0) {
                    viewBinding.appContentList.addFooterView(noResultView,
                        null,
                        false)
                }
            } else {
                viewBinding.appContentList.removeFooterView(noResultView)
            }
        }
        // The final reset clears the loading flags and the refresh spinner, so the next scroll can
        // request another page.
        isLoading = false
        viewBinding.swipeContainer.isRefreshing = false
        footerView.visibility = View.GONE
        isAppContentListInProgress = false
        adaptor.notifyDataSetChanged()
        // The title appears only when the adapter holds at least one item; with none, the
        // no-offers text is shown instead.
        if (adaptor.count == 0) {
            noOffersTextView.visibility = View.VISIBLE
            viewBinding.rewardsListTitle.visibility = View.GONE
        } else {
            viewBinding.rewardsListTitle.visibility = View.VISIBLE
        }
    }

    /**
     * The page is moved back by one so that a later scroll asks for the same page again.
     * isAppContentListInProgress stays true, so RETRY can reload the list.
     */
    override fun onAppOffersServiceError(error: IncentivioException?) {
        // keep same Paging if Call failed.
        if (paging != null) {
            paging!!.currentPage = paging!!.currentPage - 1
        }
        isLoading = false
        viewBinding.swipeContainer.isRefreshing = false

        // Display Custom Alert Dialog.
        CommonUtils.displayAlertDialog(
            fragmentManager,
            customAlertDialogListener,
            CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR,
            null
        )
    }

    /**
     * Skips offers whose status is USER_REDEEMED, SYSTEM_REDEEMED or EXPIRED, in any letter case,
     * and offers whose redemption end has passed. Each remaining offer becomes a list item through
     * CommonUtils.getSelectedOffer.
     */
    private fun getAppContentItems(response: AppOffersResponse): java.util.ArrayList<MessageArrayAdaptor.AppContentArrayItem> {
        val appContentList: ArrayList<MessageArrayAdaptor.AppContentArrayItem> = ArrayList()
        //removed offer which has status USER_REDEEMED, SYSTEM_REDEEMED, EXPIRED
        //and current date has been passed to end date.
        if (response.offers != null && response.offers.size > 0) {
            for (offer in response.offers) {
                if (offer.status.equals("USER_REDEEMED", ignoreCase = true) ||
                    offer.status.equals("SYSTEM_REDEEMED", ignoreCase = true) ||
                    offer.status.equals("EXPIRED", ignoreCase = true)
                ) {
                    continue
                }

                if (offer.redemptionEndDate != null) {
                    //get AppContentOffer expired date
                    val expireDate: String = offer.redemptionEndDate
                    if (isOfferExpire(expireDate)) {
                        continue
                    }
                }
                val appContentArrayItem: MessageArrayAdaptor.AppContentArrayItem =
                    CommonUtils.getSelectedOffer(null, null, offer)
                appContentList.add(appContentArrayItem)
            }
        }
        return appContentList
    }

    /**
     * Keeps only the first 19 characters, which is the yyyy-MM-dd'T'HH:mm:ss part, so fractional
     * seconds and any zone suffix are dropped before parsing.
     */
    private fun isOfferExpire(expireDate: String?): Boolean {
        var expireOffer = expireDate
        if (expireOffer != null && expireOffer.length > 19) {
            expireOffer = expireOffer.substring(0, 19)
        }
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")

        // The end time is compared with the current UTC time, so it is read as UTC. Input that
        // does not match the pattern makes LocalDateTime.parse throw a DateTimeParseException.
        return LocalDateTime.now(ZoneOffset.UTC).isAfter(LocalDateTime.parse(expireOffer, formatter))
    }

    /**
     * Listener implementation.
     */
    private val customAlertDialogListener: CustomAlertDialog.CustomAlertDialogListener =
        CustomAlertDialog.CustomAlertDialogListener { event, requestType ->
            if (requestType !== CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR) {
                // Dialogs of the CUSTOM_ERROR type are ignored. RETRY reloads the list when a list
                // load is pending and idle; otherwise it repeats a pending delete for the stored
                // offer ID.
                when (event) {
                    CustomAlertDialog.ButtonEvent.RETRY -> {
                        android.util.Log.v(
                            "MilestoneFragment",
                            "Custom Alert Dialog retry clicked."
                        )
                        if (isAppContentListInProgress && !isLoading) {
                            viewBinding.swipeContainer.isRefreshing = true
                            onRefresh()
                        } else if (isOfferDeleteInProgress) {
                            if (offerIDToBeDeleted != null) {
                                deleteOffer(offerIDToBeDeleted!!)
                            }
                        }
                    }
                    CustomAlertDialog.ButtonEvent.DISMISS -> android.util.Log.v(
                        "MilestoneFragment",
                        "Custom Alert Dialog dismissed."
                    )
                    else -> {}
                }
            }
        }
    /**
     * On success the list is refreshed whatever the status code, but the success toast appears
     * only for 200. The delete state is then cleared.
     */
    private val distributedOfferUpdateStatusListener: DistributedOfferUpdateStatusListener =
        object : DistributedOfferUpdateStatusListener {
            override fun onDistributedOfferUpdateStatusSuccess(response: OfferStatusUpdateResponse) {
                stopProgressDialog()
                if (200 == response.statusCode) {
                    // Display Success message.
                    Toast.makeText(
                        IncentivioAplication.getContext(),
                        getString(R.string.toast_offer_deleted_successfully_message),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }

                // Refresh all messages offers list.
                viewBinding.swipeContainer.isRefreshing = true
                onRefresh()
                isOfferDeleteInProgress = false
                offerIDToBeDeleted = null
            }

            // Only closes the progress dialog and shows a generic error; isOfferDeleteInProgress
            // stays as it was, so RETRY can repeat the delete.
            override fun onDistributedOfferUpdateStatusError(error: IncentivioException) {
                stopProgressDialog()

                // Display Custom Alert Dialog.
                CommonUtils.displayAlertDialog(
                    fragmentManager,
                    customAlertDialogListener,
                    CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR,
                    null
                )
            }
        }

    /**
     * Thin wrapper around the inherited showCustomProgressDialog.
     */
    private fun showProgressDialog(progressTitle: String) {

        showCustomProgressDialog(progressTitle)
    }

    /**
     * Thin wrapper around the inherited closeCustomProgressDialog.
     */
    private fun stopProgressDialog() {

        closeCustomProgressDialog()
    }

    /*
   * set visibility of point description text.
   * */
    private fun setVisibilityPointDescription() {

        // A brand flag set to true hides the points description; otherwise the description is
        // shown.
        val isDescriptionTextHide =
            (IncentivioAplication.getIncentivioAplicationInstance().brand.isPointsDescriptionTextDisabled)
        if (isDescriptionTextHide) {

            viewBinding.pointsDescriptionText.visibility = View.GONE
        } else {

            viewBinding.pointsDescriptionText.visibility = View.VISIBLE
        }
    }

    /**
     * This method check if file exist in assets folder.
     */
    private fun isFileInAssets(context: Context , filename : String):Boolean{
        // Only the root of the assets folder is listed, so a file in a subfolder is not found. A
        // null listing or an IOException gives false.
        return try {
            val assetManager = context.assets
            val stringArray = assetManager.list("")
            stringArray?.contains(filename) ?: false
        }catch (e : IOException){
            false
        }
    }
}
