/*
 * Opens the default camera on a portrait preview surface and tries to read a QR code from each
 * preview frame. On the first success it passes the code text and its two navigation flags to
 * CheckInResultFragment. The camera is opened from onResume or from the permission answer. The
 * preview starts only once both the camera and the surface exist, whichever comes second. onPause
 * stops and releases the camera, so each resume opens it again.
 */
package com.ce.android.base.app.fragment

import android.Manifest
import android.content.pm.PackageManager
import android.hardware.Camera
import android.os.Bundle
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.ce.android.base.app.R
import com.ce.android.base.app.activity.FragmentHostActivity
import com.ce.android.base.app.activity.MainActivity
import com.ce.android.base.app.util.CommonUtils
import com.ce.android.base.app.util.TextViewUtils
import com.google.zxing.BinaryBitmap
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader

/**
 * Scans a check-in QR code with the camera preview and opens CheckInResultFragment with it, as
 * CheckInCodeFragment does for a typed code. The preview frames (NV21) are decoded with zxing.
 */
@Suppress("DEPRECATION")
class CheckInFragment : Fragment(), SurfaceHolder.Callback, Camera.PreviewCallback {
    /**
     * Both flags are read from the arguments and only passed on to CheckInResultFragment, which
     * decides where Done leads.
     */
    private var isRequestedToLoadHomeFragment = true
    private var isComingFromCheckoutPage = false
    private var camera: Camera? = null
    private var previewSize: Camera.Size? = null
    private var isSurfaceReady = false
    /**
     * Set on the first decoded frame so that frames still queued do not open the result screen a
     * second time; nothing clears it for the life of this instance.
     */
    private var isCodeFound = false
    /**
     * One reader is reused for every frame and reset after each attempt.
     */
    private val qrCodeReader = QRCodeReader()
    private lateinit var surfaceView: SurfaceView
    private lateinit var hintTextView: TextView

    /**
     * Registered as a field because result callbacks must be registered before the fragment is
     * created. It is launched from onCreateView when the permission is missing. A grant opens the
     * camera at once; a denial puts the permission message in the hint.
     */
    private val cameraPermissionRequest =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) {
                openCamera()
            } else {
                hintTextView.setText(R.string.check_in_scan_camera_permission)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments fall back to going home and to not coming from checkout.
        isRequestedToLoadHomeFragment = arguments?.getBoolean("request_to_load_home_fragment", true) ?: true
        isComingFromCheckoutPage = arguments?.getBoolean("is_coming_from_checkout", false) ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_check_in, container, false)
        surfaceView = view.findViewById(R.id.check_in_camera_preview)
        hintTextView = view.findViewById(R.id.check_in_scan_hint_text_view)
        CommonUtils.setTextViewStyle(activity, hintTextView, TextViewUtils.TextViewTypes.LABELS)
        // From here surfaceCreated and surfaceDestroyed track whether the preview has a surface to
        // draw on.
        surfaceView.holder.addCallback(this)
        if (!isCameraPermissionGranted()) {
            cameraPermissionRequest.launch(Manifest.permission.CAMERA)
        }
        return view
    }

    override fun onResume() {
        super.onResume()
        // Without the permission nothing opens here, and the permission answer opens the camera
        // instead.
        if (isCameraPermissionGranted()) {
            openCamera()
        }
    }

    override fun onPause() {
        super.onPause()
        // The frame callback is cleared before release so that no frame reaches a released camera.
        // camera is set to null so that the next openCamera does not return early.
        camera?.let {
            it.setPreviewCallback(null)
            it.stopPreview()
            it.release()
        }
        camera = null
    }

    private fun isCameraPermissionGranted() = ContextCompat.checkSelfPermission(
        requireContext(), Manifest.permission.CAMERA
    ) == PackageManager.PERMISSION_GRANTED

    private fun openCamera() {
        // Guards against opening twice, for example when both the permission answer and onResume
        // run.
        if (camera != null) {
            return
        }
        // Frames come to onPreviewFrame on this (main) thread once the preview runs.
        camera = Camera.open().apply {
            // Rotates only the on-screen preview by 90 degrees for portrait; the frame bytes stay
            // in the sensor's orientation, which a QR reader accepts.
            setDisplayOrientation(90)
            setPreviewCallback(this@CheckInFragment)
        }
        // Kept for onPreviewFrame, which needs the frame's width and height to read the bytes.
        previewSize = camera!!.parameters.previewSize
        // If the surface is not ready yet, surfaceCreated starts the preview later.
        if (isSurfaceReady) {
            startPreview()
        }
    }

    private fun startPreview() {
        camera?.let {
            // The surface holder must be set before the preview starts, or there is nothing to
            // draw on.
            it.setPreviewDisplay(surfaceView.holder)
            it.startPreview()
        }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        // When the camera is not open yet, startPreview does nothing and openCamera starts the
        // preview instead.
        isSurfaceReady = true
        startPreview()
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // Only the preview stops, because its surface is gone; the camera stays open until
        // onPause.
        isSurfaceReady = false
        camera?.stopPreview()
    }

    override fun onPreviewFrame(data: ByteArray, camera: Camera) {
        if (isCodeFound) {
            return
        }
        // No size means openCamera has not run yet, so the frame cannot be read.
        val size = previewSize ?: return
        // The first width * height bytes of an NV21 frame are the luminance the reader needs.
        val source = PlanarYUVLuminanceSource(
            data, size.width, size.height, 0, 0, size.width, size.height, false
        )
        try {
            val result = qrCodeReader.decode(BinaryBitmap(HybridBinarizer(source)))
            // Set before navigating, so any frame that arrives later returns at once.
            isCodeFound = true
            showCheckInResults(result.text)
        } catch (exception: ReaderException) {
            // No readable code in this frame; the next frame is tried.
        } finally {
            // Runs after a hit or a miss alike, so the next frame starts with a fresh reader
            // state.
            qrCodeReader.reset()
        }
    }

    private fun showCheckInResults(checkInCode: String) {
        // The code and both flags go into the arguments that CheckInResultFragment reads in
        // onCreate.
        val checkInResultFragment = CheckInResultFragment()
        val bundle = Bundle()
        bundle.putString("checkInCode", checkInCode)
        bundle.putBoolean("request_to_load_home_fragment", isRequestedToLoadHomeFragment)
        bundle.putBoolean("is_coming_from_checkout", isComingFromCheckoutPage)
        checkInResultFragment.arguments = bundle
        // Each host activity has its own replaceFragment, and this fragment's tag is passed to it.
        // In any other host the result screen is not shown.
        if (activity is MainActivity) {
            (activity as? MainActivity)?.replaceFragment(
                checkInResultFragment,
                TAG,
                resources.getString(R.string.content)
            )
        } else if (activity is FragmentHostActivity) {
            (activity as? FragmentHostActivity)?.replaceFragment(
                checkInResultFragment,
                TAG,
                resources.getString(R.string.content),
                false,
                false
            )
        }
    }

    companion object {
        private const val TAG = "CheckInFragment"
    }
}
