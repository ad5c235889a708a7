package com.welriria.uicommon.mds.components.imagegallery

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import coil.Coil
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.welriria.uicommon.R
import com.welriria.uicommon.internal.CustomFontTextView

/**
 * One page of the image gallery: loads its image, lets it be pinch-zoomed and tapped, and tells
 * the hosting activity (when it implements the listeners) about zoom, taps and the load result.
 */
class ImageGalleryItemFragment : Fragment() {

    interface OnImageZoomedListener {
        fun onImageZoomed(scale: Float)
    }

    interface OnImageTapListener {
        fun onImageTap()
    }

    interface OnImageLoadedListener {
        fun onImageLoaded(position: Int, bitmap: Bitmap)
        fun onImageLoadError(position: Int)
    }

    private val position: Int
        get() = requireArguments().getInt(ARGUMENT_POSITION)

    private val imageUrl: String
        get() = requireArguments().getString(ARGUMENT_IMAGE_URL).orEmpty()

    private val errorMessage: String?
        get() = requireArguments().getString(ARGUMENT_ERROR)

    private var scale = 1f

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_mds_image_gallery_item, container, false)
        val image: ImageView = view.findViewById(R.id.image)
        val progressBar: ProgressBar = view.findViewById(R.id.progressBar)
        val errorText: CustomFontTextView = view.findViewById(R.id.errorText)

        val scaleDetector = ScaleGestureDetector(requireContext(), object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                setScale(image, scale * detector.scaleFactor)
                return true
            }
        })
        val tapDetector = GestureDetector(requireContext(), object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                (activity as? OnImageTapListener)?.onImageTap()
                return true
            }

            override fun onDoubleTap(e: MotionEvent): Boolean {
                // A double tap zooms out back to the full image.
                setScale(image, MIN_SCALE)
                return true
            }
        })
        image.setOnTouchListener { _, event ->
            scaleDetector.onTouchEvent(event)
            tapDetector.onTouchEvent(event)
            true
        }

        val request = ImageRequest.Builder(requireContext())
            .data(imageUrl)
            .target(image)
            .allowHardware(false)
            .listener(object : ImageRequest.Listener {
                override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                    progressBar.visibility = View.GONE
                    (result.drawable as? BitmapDrawable)?.bitmap?.let { bitmap ->
                        (activity as? OnImageLoadedListener)?.onImageLoaded(position, bitmap)
                    }
                }

                override fun onError(request: ImageRequest, result: ErrorResult) {
                    progressBar.visibility = View.GONE
                    errorText.text = errorMessage ?: getString(R.string.generic_error_try_again_later)
                    errorText.visibility = View.VISIBLE
                    (activity as? OnImageLoadedListener)?.onImageLoadError(position)
                }
            })
            .build()
        Coil.imageLoader(requireContext()).enqueue(request)
        return view
    }

    private fun setScale(image: ImageView, newScale: Float) {
        scale = newScale.coerceIn(MIN_SCALE, MAX_SCALE)
        image.scaleX = scale
        image.scaleY = scale
        (activity as? OnImageZoomedListener)?.onImageZoomed(scale)
    }

    companion object {
        private const val ARGUMENT_POSITION = "ARGUMENT_POSITION"
        private const val ARGUMENT_IMAGE_URL = "ARGUMENT_IMAGE_URL"
        private const val ARGUMENT_ERROR = "ARGUMENT_ERROR"
        private const val MIN_SCALE = 1f
        private const val MAX_SCALE = 4f

        /**
         * error is the message shown when the image cannot be loaded; null shows the generic one.
         */
        fun newInstance(position: Int, imageUrl: String, error: String?): ImageGalleryItemFragment =
            ImageGalleryItemFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARGUMENT_POSITION, position)
                    putString(ARGUMENT_IMAGE_URL, imageUrl)
                    putString(ARGUMENT_ERROR, error)
                }
            }
    }
}
