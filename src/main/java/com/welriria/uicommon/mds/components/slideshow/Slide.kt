/*
 * Builds the page view for one slide-show image, loads the image from its URL with Coil, and
 * reports clicks and load results to listeners. getView inflates through buildView only once and
 * returns the same view afterwards. The view starts on the placeholder, with a progress bar if
 * enabled. An empty URL or a failed load keeps the placeholder and hides the bar, while a success
 * shows the loaded image. Listeners must be set before the first getView call, because an empty
 * URL reports its failure inside buildView itself.
 */
package com.welriria.uicommon.mds.components.slideshow

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import coil.Coil
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.welriria.uicommon.R

class Slide(
    private val position: Int,
    private val imageUrl: String,
    private val showLoading: Boolean,
    private val placeholderResId: Int
) : View.OnClickListener {

    private var view: View? = null

    /**
     * These are assigned only in buildView, so showImage and showPlaceholder must not run before
     * the view is built.
     */
    private lateinit var image: ImageView
    private lateinit var progressBar: ProgressBar

    var onItemClickListener: MDSSlideShow.OnItemClickListener? = null
    var onItemLoadListener: MDSSlideShow.OnItemLoadListener? = null

    fun getView(parent: ViewGroup): View {
        return view ?: buildView(parent).also { view = it }
    }

    //region Private
    private fun buildView(parent: ViewGroup): View {
        //Inflate view
        val fragmentView = LayoutInflater.from(parent.context).inflate(
            R.layout.view_mds_slide_show_slide,
            parent,
            false
        )

        //Find views
        image = fragmentView.findViewById(R.id.image)
        progressBar = fragmentView.findViewById(R.id.progressBar)

        //Show placeholder
        showPlaceholder(true)

        //Listeners
        fragmentView.setOnClickListener(this)

        //Load image
        if (imageUrl.isEmpty()) {
            // Passing false keeps the progress bar hidden even when showLoading is true, since no
            // load is pending.
            showPlaceholder(false)
            onItemLoadListener?.onItemLoaded(position, false)
        } else {
            val imageLoader = Coil.imageLoader(image.context)
            val request =
                ImageRequest.Builder(image.context)
                    .data(imageUrl)
                    .target(image)
                    .listener(object : ImageRequest.Listener {
                        override fun onCancel(request: ImageRequest) {
                            //No-op
                        }

                        // On failure the placeholder resource, if any, is set on the image again
                        // and the bar is hidden.
                        override fun onError(request: ImageRequest, result: ErrorResult) {
                            showPlaceholder(false)
                            onItemLoadListener?.onItemLoaded(position, false)
                        }

                        override fun onStart(request: ImageRequest) {
                            //No-op
                        }

                        override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                            showImage()
                            onItemLoadListener?.onItemLoaded(position, true)
                        }
                    })
                    .also {
                        //Placeholder
                        if (placeholderResId != -1) {
                            // -1 means no placeholder, matching the adapter's default, so only a
                            // real resource is handed to the request.
                            it.placeholder(placeholderResId)
                        }
                    }
                    .build()
            imageLoader.enqueue(request)
        }

        return fragmentView
    }

    private fun showImage() {
        progressBar.visibility = View.GONE
        image.visibility = View.VISIBLE
    }

    /**
     * The bar shows only when both the constructor flag and this argument are true. Without a
     * placeholder the image view is hidden entirely.
     */
    private fun showPlaceholder(showLoading: Boolean) {
        //ProgressBar
        progressBar.visibility = if (this.showLoading && showLoading) View.VISIBLE else View.GONE
        //Placeholder
        if (placeholderResId != -1) {
            image.setImageResource(placeholderResId)
            image.visibility = View.VISIBLE
        } else {
            image.visibility = View.GONE
        }
    }
//endregion

    //region View.OnClickListener
    override fun onClick(v: View) {
        // Reports the position given at construction, not the pager's current item.
        onItemClickListener?.onItemClick(position)
    }
    //endregion
}
