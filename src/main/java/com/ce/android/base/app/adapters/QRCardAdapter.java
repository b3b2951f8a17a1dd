/*
 * Builds one ViewPager page per payment instrument. instantiateItem inflates a fresh binding and
 * adds its root to the container, and destroyItem removes that root again; the root also serves as
 * the page's key object. Each page is set up by one of three branches: the placeholder whose
 * nickname equals ScanAndPayFragment.dummyGiftCardName, a card whose type is exactly "Gift Card",
 * or any other card, which is shown as a credit card. encodeAsBitmap turns a card number into the
 * QR bitmap with ZXing. The adapter keeps no state beyond its constructor arguments and reads the
 * list afresh on each getCount and instantiateItem call.
 */
package com.ce.android.base.app.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.ce.android.base.app.IncentivioAplication;
import com.ce.android.base.app.R;
import com.ce.android.base.app.databinding.QrCodeItemViewpagerLayoutBinding;
import com.ce.android.base.app.fragment.ScanAndPayFragment;
import com.ce.android.base.app.util.CommonUtils;
import com.ce.android.base.app.util.CreditCardActionsListener;
import com.ce.android.base.app.util.TextViewUtils;
import com.ce.sdk.domain.appconfig.AppConfigResponse;
import com.ce.sdk.domain.scantopay.PaymentInstrument;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.text.DecimalFormat;
import java.util.List;

/**
 * One scan to pay page per card: a QR code of the card number, the nickname and, for gift cards,
 * the number, balance and the add-funds and manage actions. The placeholder gift card ("Dummy")
 * shows only an add-funds prompt. Taps go to the CreditCardActionsListener. Card images are not
 * loaded from the network.
 */
public class QRCardAdapter extends PagerAdapter {

    private final Context context;
    /**
     * Held by reference and read live, so a page's position is always an index into this list.
     */
    private final List<PaymentInstrument> paymentInstruments;
    private final CreditCardActionsListener creditCardActionsListener;

    public QRCardAdapter(Context context, List<PaymentInstrument> paymentInstruments,
                         CreditCardActionsListener creditCardActionsListener) {
        this.context = context;
        this.paymentInstruments = paymentInstruments;
        this.creditCardActionsListener = creditCardActionsListener;
    }

    @Override
    public int getCount() {
        return paymentInstruments.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page's root view as its key, so a view matches its key only
        // when both are the same object.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated without attaching, because the root is added to the container by hand at the
        // end of this method.
        QrCodeItemViewpagerLayoutBinding binding =
                QrCodeItemViewpagerLayoutBinding.inflate(LayoutInflater.from(context), container, false);
        PaymentInstrument card = paymentInstruments.get(position);

        CommonUtils.setTextViewStyle(context, binding.titleTextView, TextViewUtils.TextViewTypes.TITLE);
        CommonUtils.setTextViewStyle(context, binding.descriptionTextView, TextViewUtils.TextViewTypes.LABELS);

        // The constant is the receiver, so a null nickname falls through to the card branch
        // instead of throwing.
        if (ScanAndPayFragment.dummyGiftCardName.equals(card.getNickname())) {
            // The placeholder has no real number, so it gets no code, only the prompt to add funds.
            binding.titleTextView.setText(R.string.qr_card_dummy_title);
            binding.qrImageView.setVisibility(View.GONE);
            binding.descriptionTextView.setVisibility(View.GONE);
            binding.giftCardDetailLayout.setVisibility(View.GONE);
            binding.creditCardDetailLayout.setVisibility(View.GONE);
            binding.optionLayout.setVisibility(View.GONE);
            binding.addFundsTextView.setText(R.string.qr_card_dummy_add_funds);
            binding.addFundsTextView.setVisibility(View.VISIBLE);
            binding.addGiftCardImageView.setVisibility(View.VISIBLE);
            // The prompt has no click listener of its own: a tap reaches the card, and selectCard
            // opens the add-funds sheet for the placeholder.
        } else {
            binding.titleTextView.setText(card.getNickname());
            binding.addFundsTextView.setVisibility(View.GONE);
            binding.addGiftCardImageView.setVisibility(View.GONE);
            // An encoding failure hides only the code image; the title, description and card
            // details below are still filled in.
            try {
                binding.qrImageView.setImageBitmap(encodeAsBitmap(card.getCardNumber()));
                binding.qrImageView.setVisibility(View.VISIBLE);
            } catch (WriterException e) {
                binding.qrImageView.setVisibility(View.GONE);
            }
            binding.descriptionTextView.setText(R.string.qr_card_scan_description);
            binding.descriptionTextView.setVisibility(View.VISIBLE);

            // The type is matched by exact string, so any other value, including null, takes the
            // credit card branch.
            if ("Gift Card".equals(card.getCardType())) {
                binding.creditCardDetailLayout.setVisibility(View.GONE);
                binding.giftCardDetailLayout.setVisibility(View.VISIBLE);
                binding.giftCardNumberTextView.setText(card.getCardNumber());
                binding.cardBalanceLabelTextView.setText(R.string.qr_card_balance_label);
                // The balance arrives as text and the pattern always gives two decimals with no
                // grouping: "12.5" shows as $12.50 and "1234" as $1234.00.
                binding.cardBalanceTextView.setText(new DecimalFormat("$#0.00")
                        .format(Double.parseDouble(card.getExtendedAttributes().getGIFTCARDBALANCE())));

                binding.optionLayout.setVisibility(View.VISIBLE);
                // Add funds is offered only when the app config allows gift card reloads.
                AppConfigResponse appConfigs = IncentivioAplication.getIncentivioAplicationInstance().getAppConfigs();
                // With no config or no gift card section, the add-funds action is hidden just as
                // when reloads are turned off.
                if (appConfigs != null && appConfigs.getGiftCard() != null && appConfigs.getGiftCard().isReloadGiftCard()) {
                    binding.giftCardAddFundTextView.setText(R.string.qr_card_add_funds);
                    binding.giftCardAddFundTextView.setVisibility(View.VISIBLE);
                    binding.giftCardAddFundTextView.setOnClickListener(v -> creditCardActionsListener.addFundCreditCard(card));
                } else {
                    binding.giftCardAddFundTextView.setVisibility(View.GONE);
                }
                binding.manageCardTextView.setText(R.string.qr_card_manage);
                // Manage is offered on every gift card page, whatever the reload setting.
                binding.manageCardTextView.setOnClickListener(v -> creditCardActionsListener.manageCardTextView(card));
            } else {
                binding.giftCardDetailLayout.setVisibility(View.GONE);
                binding.optionLayout.setVisibility(View.GONE);
                binding.creditCardDetailLayout.setVisibility(View.VISIBLE);
                binding.creditCardHolderNameTextView.setText(card.getNickname());
                // Math.max keeps substring in range when the number is shorter than four
                // characters: "4111111111111111" shows 1111, while "123" shows whole as 123.
                String number = card.getCardNumber();
                binding.creditCardDetailTextView.setText(context.getString(R.string.qr_card_ending_with,
                        number.substring(Math.max(0, number.length() - 4))));
            }
        }

        // This listener is set in all three branches, so tapping the placeholder also reports
        // selectCard and scrolls the pager to the position captured here.
        binding.cardLayout.setOnClickListener(v -> {
            creditCardActionsListener.selectCard(card);
            creditCardActionsListener.smoothScroll(position);
        });

        // The same root is added to the container and returned as the key that isViewFromObject
        // and destroyItem later receive.
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // object is the root that instantiateItem returned, so the cast to View holds.
        container.removeView((View) object);
    }

    /**
     * A square black-on-white QR code, 400 by 400 pixels, as the loyalty card draws its code.
     */
    private Bitmap encodeAsBitmap(String text) throws WriterException {
        // Width and height are read back from the matrix instead of being assumed to be 400.
        BitMatrix result = new MultiFormatWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400);
        int width = result.getWidth();
        int height = result.getHeight();
        // Pixels are stored row by row, so (x, y) sits at y * width + x; in a matrix 400 wide, (3,
        // 2) lands at index 803.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = result.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The stride equals the width because the rows are packed with no padding.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
