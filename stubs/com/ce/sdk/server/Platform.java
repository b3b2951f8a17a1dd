// Stands in for the platform server behind the SDK (com.ce.sdk), which cannot be had: an in-memory state
// that the SDK services answer from.
package com.ce.sdk.server;

import android.location.Location;

import com.ce.sdk.domain.Offers.DistributedOfferStatusUpdateRequest;
import com.ce.sdk.domain.Offers.OfferStatusUpdateResponse;
import com.ce.sdk.domain.Paging;
import com.ce.sdk.domain.appconfig.AppConfigResponse;
import com.ce.sdk.domain.appconfig.ClientConfig;
import com.ce.sdk.domain.appconfig.EnableFor;
import com.ce.sdk.domain.appconfig.GiftCard;
import com.ce.sdk.domain.appconfig.Images;
import com.ce.sdk.domain.appconfig.Recaptcha;
import com.ce.sdk.domain.appconfig.ScanToPay;
import com.ce.sdk.domain.appconfig.TipHeader;
import com.ce.sdk.domain.appcontent.AppContentOffer;
import com.ce.sdk.domain.appcontent.AppContentRequest;
import com.ce.sdk.domain.appcontent.AppOffersResponse;
import com.ce.sdk.domain.checkin.CheckInResponse;
import com.ce.sdk.domain.payment.CreditCard;
import com.ce.sdk.domain.scantopay.ExtendedAttributes;
import com.ce.sdk.domain.scantopay.PaymentInstrument;
import com.ce.sdk.domain.scantopay.ScanToPayCardListResponse;
import com.ce.sdk.domain.stores.Address;
import com.ce.sdk.domain.stores.DisplayInfo;
import com.ce.sdk.domain.stores.OrderHours;
import com.ce.sdk.domain.stores.Store;
import com.ce.sdk.domain.stores.StoresRequest;
import com.ce.sdk.domain.stores.StoresResponse;
import com.ce.sdk.domain.stores.TimeSlot;
import com.ce.sdk.domain.user.UserDetailsResponse;
import com.ce.sdk.exception.IncentivioException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * The platform's state and rules. {@link #get()} loads {@code seed.json} (next to this class on the classpath)
 * on first use; {@link #load(String)} replaces the whole state (tests call it with their own JSON) and
 * {@link #reset()} goes back to the seed. Every answer
 * is built fresh from the state, so callers may change what they get without changing the state.
 *
 * <h3>State (JSON); a missing key reads as false, 0, null or an empty list</h3>
 * <pre>
 * {
 *   "signedIn": true,                         // false: guest; user-scoped calls fail with "unauthorized"
 *   "user": {"firstName", "lastName", "loyaltyId", "pointBalance": int, "loyaltyTier"},
 *   "stores": [{"storeId", "title", "shortDescription", "phoneNumber", "timeZone" (e.g. "America/New_York"),
 *               "latitude": double, "longitude": double, "catering": bool, "deliveryRadius": miles,
 *               "pickupOrdersAccepted": bool, "deliveryOrdersAccepted": bool,
 *               "address": {"streetAddress1", "streetAddress2", "city", "region", "postalCode"},
 *               "displayInfo": [{"title"}],
 *               "pickupOrderHours" / "deliveryOrderHours": [{"dayOfWeek": "MONDAY", "startTime": "HH:mm",
 *                   "endTime": "HH:mm", "timeSlots": [{"startTime", "endTime"}]}]}],
 *   "offers": [{"offerId", "distributedOfferId", "title", "shortDescription", "longDescription",
 *               "status" (ACTIVE, USER_REDEEMED, SYSTEM_REDEEMED, EXPIRED, DELETED),
 *               "redemptionEndDate" ("yyyy-MM-ddTHH:mm:ss.SSSZ"), "eligible": bool, "universalOffer": bool,
 *               "imageUrl"}],
 *   "paymentInstruments": [{"paymentInstrumentId", "cardType" ("Gift Card" or a card brand),
 *               "paymentType" ("Gift Card" or "Card"), "nickname", "isDefault": bool,
 *               "cardNumber" (what the QR code encodes), "expirationMonth": int, "expirationYear": int,
 *               "imageUrl", "giftCardBalance" ("0.00", gift cards)}],
 *   "checkInCodes": [{"code", "points": int, "used": bool}],
 *   "tipAmount": int,                         // thousandths of a dollar
 *   "appConfig": {"clientConfig": {"scanToPay": {"tippingEnabled": bool,
 *                     "tipHeader": {"EN", "FR", "ES"}, "tipValues": [number, number, number]}},
 *                 "giftCard": {"isActive", "purchaseWithGiftCard", "reloadGiftCard", "securityCodeEnabled"},
 *                 "images": {"mapPin"}, "hideLoyaltyScanCode": bool, "loyaltyCardCodeType": "QRCODE",
 *                 "recaptcha": {"isActive": bool, "keyId", "enableFor": {"payment": bool}}}
 * }
 * </pre>
 *
 * <h3>Read accessors (for tests; no session check)</h3>
 * {@link #isSignedIn()}, {@link #getTipAmount()}, {@link #getPaymentInstruments()},
 * {@link #findPaymentInstrument(String)}, {@link #findOffer(String)} (DELETED ones too),
 * {@link #getUserDetails()}.
 *
 * <h3>Rules (the calls the SDK services make; failures are IncentivioException)</h3>
 * Stores within the request radius (haversine) of its location, catering stores only for a catering request
 * and only those then, nearest first, with distance in miles and the within-delivery-radius flag. Offers paged
 * by the request's count and current page, DELETED ones left out. Status updates answer 200, an unknown offer
 * is NOT_FOUND. Gift card reloads raise the balance; amount &lt;= 0, an unknown id or a card that is not a gift
 * card fail. A reload of the app's placeholder gift card (id {@value #PLACEHOLDER_GIFT_CARD_ID}) buys the user's
 * first gift card: it issues a new unnamed default gift card (new id and number) with that amount as its balance.
 * Adding a card needs a token ("Card", with an expiry not past) or a number ("Gift Card"); a new
 * default card takes the default flag from the other cards of its kind (gift or payment). A check-in code
 * earns its points once. Everything but stores and the app config needs a signed-in user.
 */
public final class Platform {

    private static final String SEED = "seed.json";
    private static final double EARTH_RADIUS_METERS = 6371008.8;
    private static final double METERS_PER_MILE = 1609.344;
    private static final String GIFT_CARD = "Gift Card";
    private static final String PLACEHOLDER_GIFT_CARD_ID = "0000000000";

    private static Platform instance;

    private final JSONObject state;

    private Platform(JSONObject state) {
        this.state = state;
    }

    /**
     * @return the platform, loading the seed on first use.
     */
    public static synchronized Platform get() {
        if (instance == null) {
            instance = new Platform(parse(readSeed()));
        }
        return instance;
    }

    /**
     * Drops the state, so the next {@link #get()} loads the seed again. Static state outlives a Robolectric
     * test, so tests that change it start from here or from {@link #load(String)}.
     */
    public static synchronized void reset() {
        instance = null;
    }

    /**
     * Replaces the whole state with the given JSON (schema in the class comment).
     */
    public static synchronized void load(String json) {
        instance = new Platform(parse(json));
    }

    private static String readSeed() {
        try (InputStream in = Platform.class.getResourceAsStream(SEED)) {
            if (in == null) {
                throw new IllegalStateException("com/ce/sdk/server/" + SEED + " is not on the classpath");
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject parse(String json) {
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Platform state is not valid JSON", e);
        }
    }

    // ---- read accessors ------------------------------------------------------------------------------------

    public synchronized boolean isSignedIn() {
        return state.optBoolean("signedIn");
    }

    /**
     * @return the last tip sent, in thousandths of a dollar.
     */
    public synchronized int getTipAmount() {
        return state.optInt("tipAmount");
    }

    public synchronized List<PaymentInstrument> getPaymentInstruments() {
        List<PaymentInstrument> instruments = new ArrayList<>();
        JSONArray array = array(state, "paymentInstruments");
        for (int i = 0; i < array.length(); i++) {
            instruments.add(toPaymentInstrument(array.optJSONObject(i)));
        }
        return instruments;
    }

    /**
     * @return the payment instrument with that id, or null.
     */
    public synchronized PaymentInstrument findPaymentInstrument(String paymentInstrumentId) {
        JSONObject card = find(array(state, "paymentInstruments"), "paymentInstrumentId", paymentInstrumentId);
        return card == null ? null : toPaymentInstrument(card);
    }

    /**
     * @return the offer with that distributed offer id, whatever its status, or null.
     */
    public synchronized AppContentOffer findOffer(String distributedOfferId) {
        JSONObject offer = find(array(state, "offers"), "distributedOfferId", distributedOfferId);
        return offer == null ? null : toOffer(offer);
    }

    public synchronized UserDetailsResponse getUserDetails() {
        JSONObject user = object(state, "user");
        UserDetailsResponse details = new UserDetailsResponse();
        details.setFirstName(string(user, "firstName"));
        details.setLastName(string(user, "lastName"));
        details.setLoyaltyId(string(user, "loyaltyId"));
        details.setPointBalance(user.optInt("pointBalance"));
        details.setLoyaltyTier(string(user, "loyaltyTier"));
        return details;
    }

    // ---- stores ----------------------------------------------------------------------------------------------

    public synchronized StoresResponse searchStores(StoresRequest request) throws IncentivioException {
        Location location = request.getLocation();
        if (location == null) {
            throw badRequest("A location is required.");
        }
        List<Store> stores = new ArrayList<>();
        JSONArray array = array(state, "stores");
        for (int i = 0; i < array.length(); i++) {
            JSONObject json = array.optJSONObject(i);
            double meters = haversineMeters(location.getLatitude(), location.getLongitude(),
                    json.optDouble("latitude"), json.optDouble("longitude"));
            if (meters > request.getRadiusInMeters() || json.optBoolean("catering") != request.isCatering()) {
                continue;
            }
            Store store = toStore(json);
            double miles = meters / METERS_PER_MILE;
            store.setDistance(miles);
            store.setWithInDeliveryRadius(miles <= json.optDouble("deliveryRadius", 0));
            stores.add(store);
        }
        stores.sort(Comparator.comparingDouble(Store::getDistance));
        return new StoresResponse(stores);
    }

    static double haversineMeters(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_METERS * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    // ---- offers ----------------------------------------------------------------------------------------------

    public synchronized AppOffersResponse listOffers(AppContentRequest request) throws IncentivioException {
        requireSession();
        Paging asked = request.getPaging();
        if (asked == null || asked.getCount() <= 0 || asked.getCurrentPage() < 1) {
            throw badRequest("Paging needs a count and a current page from 1.");
        }
        List<AppContentOffer> visible = new ArrayList<>();
        JSONArray array = array(state, "offers");
        for (int i = 0; i < array.length(); i++) {
            JSONObject json = array.optJSONObject(i);
            if (!"DELETED".equalsIgnoreCase(json.optString("status"))) {
                visible.add(toOffer(json));
            }
        }
        int from = Math.min((asked.getCurrentPage() - 1) * asked.getCount(), visible.size());
        int to = Math.min(from + asked.getCount(), visible.size());
        Paging paging = new Paging();
        paging.setCount(asked.getCount());
        paging.setCurrentPage(asked.getCurrentPage());
        paging.setTotal(visible.size());
        paging.setTotalPages((visible.size() + asked.getCount() - 1) / asked.getCount());
        // The caller reads the totals from the paging it sent, as the platform fills it in.
        asked.setTotal(paging.getTotal());
        asked.setTotalPages(paging.getTotalPages());
        return new AppOffersResponse(new ArrayList<>(visible.subList(from, to)), paging);
    }

    public synchronized OfferStatusUpdateResponse updateOfferStatus(DistributedOfferStatusUpdateRequest request)
            throws IncentivioException {
        requireSession();
        JSONObject offer = find(array(state, "offers"), "distributedOfferId", request.getDistributedOfferId());
        if (offer == null) {
            throw notFound("No offer " + request.getDistributedOfferId() + ".");
        }
        if (request.getStatus() == null || request.getStatus().isEmpty()) {
            throw badRequest("A status is required.");
        }
        put(offer, "status", request.getStatus());
        return new OfferStatusUpdateResponse(200);
    }

    // ---- payment instruments ---------------------------------------------------------------------------------

    public synchronized ScanToPayCardListResponse listPaymentInstruments() throws IncentivioException {
        requireSession();
        return new ScanToPayCardListResponse(getPaymentInstruments());
    }

    /**
     * @return the reloaded gift card with its new balance.
     */
    public synchronized PaymentInstrument reloadGiftCard(String paymentInstrumentId, double amount)
            throws IncentivioException {
        requireSession();
        if (!(amount > 0)) {
            throw badRequest("The amount must be more than 0.");
        }
        JSONArray cards = array(state, "paymentInstruments");
        JSONObject card = find(cards, "paymentInstrumentId", paymentInstrumentId);
        if (card == null && PLACEHOLDER_GIFT_CARD_ID.equals(paymentInstrumentId)) {
            CreditCard giftCard = new CreditCard();
            giftCard.setPaymentType(GIFT_CARD);
            giftCard.setNickname("");
            giftCard.setIsDefault(true);
            giftCard.setCardNumber(String.format(Locale.US, "8%015d",
                    Long.parseLong(newPaymentInstrumentId(cards).substring(3))));
            addCard(giftCard);
            card = cards.optJSONObject(cards.length() - 1);
        }
        if (card == null) {
            throw notFound("No payment instrument " + paymentInstrumentId + ".");
        }
        if (!GIFT_CARD.equals(card.optString("paymentType"))) {
            throw badRequest("Only a gift card can be reloaded.");
        }
        BigDecimal balance = new BigDecimal(card.optString("giftCardBalance", "0.00"))
                .add(BigDecimal.valueOf(amount)).setScale(2, RoundingMode.HALF_UP);
        put(card, "giftCardBalance", balance.toPlainString());
        return toPaymentInstrument(card);
    }

    public synchronized void removePaymentInstrument(String paymentInstrumentId) throws IncentivioException {
        requireSession();
        JSONArray array = array(state, "paymentInstruments");
        for (int i = 0; i < array.length(); i++) {
            if (array.optJSONObject(i).optString("paymentInstrumentId").equals(paymentInstrumentId)) {
                array.remove(i);
                return;
            }
        }
        throw notFound("No payment instrument " + paymentInstrumentId + ".");
    }

    public synchronized void storeTip(int thousandths) throws IncentivioException {
        requireSession();
        put(state, "tipAmount", thousandths);
    }

    /**
     * Checks and saves a card for the user.
     */
    public synchronized void addCard(CreditCard creditCard) throws IncentivioException {
        requireSession();
        boolean giftCard = GIFT_CARD.equals(creditCard.getPaymentType());
        if (!giftCard && !"Card".equals(creditCard.getPaymentType())) {
            throw badRequest("Unknown payment type " + creditCard.getPaymentType() + ".");
        }
        JSONArray cards = array(state, "paymentInstruments");
        String id = newPaymentInstrumentId(cards);
        JSONObject card = new JSONObject();
        put(card, "paymentInstrumentId", id);
        put(card, "nickname", creditCard.getNickname());
        put(card, "isDefault", creditCard.getIsDefault());
        if (giftCard) {
            if (isEmpty(creditCard.getCardNumber())) {
                throw badRequest("The gift card number is required.");
            }
            put(card, "cardType", GIFT_CARD);
            put(card, "paymentType", GIFT_CARD);
            put(card, "cardNumber", creditCard.getCardNumber());
            put(card, "giftCardBalance", "0.00");
        } else {
            if (isEmpty(creditCard.getPaymentToken())) {
                throw badRequest("The card token is required.");
            }
            int month = creditCard.getExpirationMonth();
            int year = creditCard.getExpirationYear() < 100 ? 2000 + creditCard.getExpirationYear()
                    : creditCard.getExpirationYear();
            if (month < 1 || month > 12 || YearMonth.of(year, month).isBefore(YearMonth.now())) {
                throw badRequest("The card has expired or its expiry date is not valid.");
            }
            put(card, "cardType", "Credit Card");
            put(card, "paymentType", "Card");
            put(card, "cardNumber", String.format(Locale.US, "9%015d", Long.parseLong(id.substring(3))));
            put(card, "expirationMonth", month);
            put(card, "expirationYear", year);
        }
        if (creditCard.getIsDefault()) {
            for (int i = 0; i < cards.length(); i++) {
                JSONObject other = cards.optJSONObject(i);
                if (GIFT_CARD.equals(other.optString("paymentType")) == giftCard) {
                    put(other, "isDefault", false);
                }
            }
        }
        cards.put(card);
    }

    private static String newPaymentInstrumentId(JSONArray cards) {
        int serial = cards.length() + 1;
        while (find(cards, "paymentInstrumentId", "pi-" + serial) != null) {
            serial++;
        }
        return "pi-" + serial;
    }

    // ---- check-in, user, app config -------------------------------------------------------------------------

    public synchronized CheckInResponse redeemCheckInCode(String code) throws IncentivioException {
        requireSession();
        JSONObject checkInCode = find(array(state, "checkInCodes"), "code", code);
        if (checkInCode == null) {
            throw notFound("The code " + code + " is not valid.");
        }
        if (checkInCode.optBoolean("used")) {
            throw new IncentivioException("CONFLICT", "The code " + code + " has already been used.");
        }
        put(checkInCode, "used", true);
        int points = checkInCode.optInt("points");
        JSONObject user = state.optJSONObject("user");
        if (user == null) {
            user = new JSONObject();
            put(state, "user", user);
        }
        int balance = user.optInt("pointBalance") + points;
        put(user, "pointBalance", balance);
        return new CheckInResponse(points, balance);
    }

    public synchronized UserDetailsResponse userDetails() throws IncentivioException {
        requireSession();
        return getUserDetails();
    }

    public synchronized AppConfigResponse appConfig() {
        JSONObject json = object(state, "appConfig");
        AppConfigResponse config = new AppConfigResponse();
        JSONObject scanToPayJson = object(object(json, "clientConfig"), "scanToPay");
        ScanToPay scanToPay = new ScanToPay();
        scanToPay.setTippingEnabled(scanToPayJson.optBoolean("tippingEnabled"));
        JSONObject tipHeaderJson = scanToPayJson.optJSONObject("tipHeader");
        if (tipHeaderJson != null) {
            TipHeader tipHeader = new TipHeader();
            tipHeader.eN = string(tipHeaderJson, "EN");
            tipHeader.fR = string(tipHeaderJson, "FR");
            tipHeader.eS = string(tipHeaderJson, "ES");
            scanToPay.setTipHeader(tipHeader);
        }
        JSONArray tipValues = scanToPayJson.optJSONArray("tipValues");
        if (tipValues != null) {
            List<Double> values = new ArrayList<>();
            for (int i = 0; i < tipValues.length(); i++) {
                values.add(tipValues.optDouble(i));
            }
            scanToPay.setTipValues(values);
        }
        ClientConfig clientConfig = new ClientConfig();
        clientConfig.setScanToPay(scanToPay);
        config.setClientConfig(clientConfig);
        JSONObject giftCardJson = json.optJSONObject("giftCard");
        if (giftCardJson != null) {
            GiftCard giftCard = new GiftCard();
            giftCard.setIsActive(giftCardJson.optBoolean("isActive"));
            giftCard.setPurchaseWithGiftCard(giftCardJson.optBoolean("purchaseWithGiftCard"));
            giftCard.setReloadGiftCard(giftCardJson.optBoolean("reloadGiftCard"));
            giftCard.setSecurityCodeEnabled(giftCardJson.optBoolean("securityCodeEnabled"));
            config.setGiftCard(giftCard);
        }
        Images images = new Images();
        images.setMapPin(string(object(json, "images"), "mapPin"));
        config.setImages(images);
        config.setHideLoyaltyScanCode(json.optBoolean("hideLoyaltyScanCode"));
        config.setLoyaltyCardCodeType(string(json, "loyaltyCardCodeType"));
        JSONObject recaptchaJson = json.optJSONObject("recaptcha");
        if (recaptchaJson != null) {
            Recaptcha recaptcha = new Recaptcha();
            recaptcha.setIsActive(recaptchaJson.optBoolean("isActive"));
            recaptcha.setKeyId(string(recaptchaJson, "keyId"));
            EnableFor enableFor = new EnableFor();
            enableFor.setPayment(object(recaptchaJson, "enableFor").optBoolean("payment"));
            recaptcha.setEnableFor(enableFor);
            config.setRecaptcha(recaptcha);
        }
        return config;
    }

    // ---- JSON to domain ------------------------------------------------------------------------------------

    private static Store toStore(JSONObject json) {
        Store store = new Store();
        store.setStoreId(string(json, "storeId"));
        store.setTitle(string(json, "title"));
        store.setShortDescription(string(json, "shortDescription"));
        store.setPhoneNumber(string(json, "phoneNumber"));
        store.setTimeZone(string(json, "timeZone"));
        store.setLatitude(json.optDouble("latitude"));
        store.setLongitude(json.optDouble("longitude"));
        store.setCatering(json.optBoolean("catering"));
        store.setPickupOrdersAccepted(json.optBoolean("pickupOrdersAccepted"));
        store.setDeliveryOrdersAccepted(json.optBoolean("deliveryOrdersAccepted"));
        JSONObject addressJson = object(json, "address");
        Address address = new Address();
        address.setStreetAddress1(string(addressJson, "streetAddress1"));
        address.setStreetAddress2(string(addressJson, "streetAddress2"));
        address.setCity(string(addressJson, "city"));
        address.setRegion(string(addressJson, "region"));
        address.setPostalCode(string(addressJson, "postalCode"));
        store.setAddress(address);
        List<DisplayInfo> displayInfo = new ArrayList<>();
        JSONArray displayInfoJson = array(json, "displayInfo");
        for (int i = 0; i < displayInfoJson.length(); i++) {
            DisplayInfo info = new DisplayInfo();
            info.setTitle(string(displayInfoJson.optJSONObject(i), "title"));
            displayInfo.add(info);
        }
        store.setDisplayInfo(displayInfo);
        store.setPickupOrderHours(toOrderHours(json.optJSONArray("pickupOrderHours")));
        store.setDeliveryOrderHours(toOrderHours(json.optJSONArray("deliveryOrderHours")));
        return store;
    }

    private static List<OrderHours> toOrderHours(JSONArray array) {
        if (array == null) {
            return null;
        }
        List<OrderHours> hours = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject json = array.optJSONObject(i);
            OrderHours day = new OrderHours();
            day.setDayOfWeek(string(json, "dayOfWeek"));
            day.setStartTime(string(json, "startTime"));
            day.setEndTime(string(json, "endTime"));
            List<TimeSlot> slots = new ArrayList<>();
            JSONArray slotsJson = array(json, "timeSlots");
            for (int j = 0; j < slotsJson.length(); j++) {
                TimeSlot slot = new TimeSlot();
                slot.setStartTime(string(slotsJson.optJSONObject(j), "startTime"));
                slot.setEndTime(string(slotsJson.optJSONObject(j), "endTime"));
                slots.add(slot);
            }
            day.setTimeSlots(slots);
            hours.add(day);
        }
        return hours;
    }

    private static AppContentOffer toOffer(JSONObject json) {
        AppContentOffer offer = new AppContentOffer();
        offer.setOfferId(string(json, "offerId"));
        offer.setDistributedOfferId(string(json, "distributedOfferId"));
        offer.setTitle(string(json, "title"));
        offer.setShortDescription(string(json, "shortDescription"));
        offer.setLongDescription(string(json, "longDescription"));
        offer.setStatus(string(json, "status"));
        offer.setRedemptionEndDate(string(json, "redemptionEndDate"));
        offer.setEligible(json.optBoolean("eligible"));
        offer.setUniversalOffer(json.optBoolean("universalOffer"));
        offer.setImageUrl(string(json, "imageUrl"));
        return offer;
    }

    private static PaymentInstrument toPaymentInstrument(JSONObject json) {
        boolean giftCard = GIFT_CARD.equals(json.optString("paymentType"));
        ExtendedAttributes attributes = new ExtendedAttributes(null,
                giftCard ? json.optString("giftCardBalance", "0.00") : null, null,
                giftCard ? string(json, "cardNumber") : null, null);
        return new PaymentInstrument(string(json, "cardType"), string(json, "cardNumber"),
                json.optInt("expirationMonth"), json.optInt("expirationYear"), attributes, string(json, "imageUrl"),
                json.optBoolean("isDefault"), null, string(json, "nickname"), null, null,
                string(json, "paymentInstrumentId"), string(json, "paymentType"), null);
    }

    // ---- helpers -------------------------------------------------------------------------------------------

    private void requireSession() throws IncentivioException {
        if (!isSignedIn()) {
            throw new IncentivioException("UNAUTHORIZED", "unauthorized");
        }
    }

    private static IncentivioException badRequest(String description) {
        return new IncentivioException("BAD_REQUEST", description);
    }

    private static IncentivioException notFound(String description) {
        return new IncentivioException("NOT_FOUND", description);
    }

    private static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }

    /** The string at key, or null when it is missing or JSON null. */
    private static String string(JSONObject json, String key) {
        return json.isNull(key) ? null : json.optString(key);
    }

    /** The object at key, or an empty object, so that missing parts read as defaults. */
    private static JSONObject object(JSONObject json, String key) {
        JSONObject value = json.optJSONObject(key);
        return value == null ? new JSONObject() : value;
    }

    private static JSONArray array(JSONObject json, String key) {
        JSONArray value = json.optJSONArray(key);
        if (value == null) {
            value = new JSONArray();
            put(json, key, value);
        }
        return value;
    }

    private static JSONObject find(JSONArray array, String key, String value) {
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            if (item != null && !item.isNull(key) && item.optString(key).equals(value)) {
                return item;
            }
        }
        return null;
    }

    private static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value == null ? JSONObject.NULL : value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
