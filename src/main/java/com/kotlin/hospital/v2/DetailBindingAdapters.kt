/*
 * Data-binding adapters that fill views with hospital data: a static map image, badge stacks for
 * services and tags, and lists of doctors, events, reviews and photos. The list binders share one
 * pattern. When the RecyclerView has no adapter of the expected type, they create one, add item
 * decorations and any touch listener, then attach it. Otherwise they put the new items into the
 * existing adapter and refresh it, so decorations are added only when an adapter is created. Null
 * lists are treated as empty. Doctor clicks and photo touches go through small private
 * function-type classes that forward to the view model or to a gesture detector.
 */
@file:JvmName("DetailBindingAdapters")
package com.kotlin.hospital.v2

import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import app.hospital.adapter.HospitalEventAdapter
import app.hospital.adapter.ReviewListAdapter
import com.bumptech.glide.Glide
import app.listdivider.ListDividerDecoration
import app.state2.SeeMoreState
import app.ui.callbacks.RecyclerTouchListener
import com.valravo.sister.cell.component.badge.TorroDexStack
import com.valravo.sister.cell.element.divider.CellDivider
import com.valravo.sister.cell.element.spacing.CellSpacing
import com.kotlin.adapter.DoctorListAdapter
import com.kotlin.adapter.ReviewImageAdapter
import com.kotlin.event.japan.data.model.response.JapanEvent
import com.kotlin.hospital.v2.viewmodel.HospitalViewModel
import com.kotlin.model.Image
import com.kotlin.model.Review
import com.kotlin.model.doctor.Doctor
import com.kotlin.model.locale.Translate
import com.kotlin.model.treatment.Tag
import com.kotlin.util.CodeRepository
import com.kotlin.util.DeepLinkHandler
import com.kotlin.util.MapUrlBuilder
import com.kotlin.util.ScreenUtil
import kotlin.math.min
import spacing.SpacingItemDecoration
import decoration.ClickGestureDetector
import decoration.SpacingItemDecoration as OffsetItemDecoration
import kotlin.math.roundToInt

@BindingAdapter("app:lat", "app:lng")
fun ImageView.loadMapImage(lat: Float?, lng: Float?) {
    // With either coordinate missing, nothing is loaded and no layout listener is added.
    if (lat == null || lng == null) {
        return
    }

    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout(){
            // The observer can die between layout passes, and calling a dead ViewTreeObserver
            // throws, so it returns early.
            if (!viewTreeObserver.isAlive) {
                return
            }

            val width = this@loadMapImage.width.toFloat()
            val height = this@loadMapImage.height.toFloat()
            // A zero size means the view is not laid out yet; the listener stays registered until
            // a pass gives real dimensions, then removes itself so the map is requested once.
            if(width != 0f && height != 0f) {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                // Caps the image width at 640 px and keeps the aspect ratio; for example, a
                // 1080x540 view gives scale 640/1080 and a 640x320 map, while a 400 px wide view
                // keeps scale 1.
                val scale = min(640f, width) / width
                val mapImageWidth = (width * scale).roundToInt()
                val mapImageHeight = (height * scale).roundToInt()
                val mapUrl = MapUrlBuilder.buildStaticMapUrl(lat, lng, mapImageWidth, mapImageHeight)

                Glide.with(context)
                    .load(mapUrl)
                    .into(this@loadMapImage)
            }
        }
    })
}

@BindingAdapter("app:additionalServiceList")
fun TorroDexStack.bindAdditionalServices(serviceList: List<String>?) {
    // Maps each service code to its code name and drops codes that CodeRepository cannot resolve;
    // a null list gives an empty stack.
    serviceList?.map { serviceCode ->
        CodeRepository.findByCode(serviceCode)?.codeName
    }?.filterNotNull()
        .let {
            setData(it ?: emptyList())
        }
}

@BindingAdapter("app:viewModel", "app:doctorList")
fun RecyclerView.bindDoctorList(
    viewModel: HospitalViewModel,
    doctorList: List<Doctor>?
) {
    // Shows at most the first four doctors.
    val dataList = (doctorList ?: emptyList()).take(4)

    // When the adapter is missing or is not a DoctorListAdapter, the let yields null and the run
    // block builds a new adapter and divider.
    adapter?.let {
        (it as? DoctorListAdapter)?.also {
            it.clearDoctors()
            dataList.forEach(it::addDoctor)
            it.notifyDataSetChanged()
        }
    } ?: run {
        val doctorListAdapter = DoctorListAdapter().apply {
            dataList.forEach(this::addDoctor)
            // The listener holds this adapter so it can look up the clicked doctor by position in
            // its current items.
            setOnItemClickListener(DoctorClickListener(viewModel, doctorListAdapter = this))
            setEnabled(true)
        }

        addItemDecoration(ListDividerDecoration(context).apply {
            setDividerType(CellDivider.DividerType.LIST)
        })

        adapter = doctorListAdapter
    }
}

private class DoctorClickListener(
    private val viewModel: HospitalViewModel,
    private val doctorListAdapter: DoctorListAdapter
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        // Casts the item at the clicked position to Doctor; the position must lie within the
        // adapter's items.
        viewModel.onDoctorClick(position, doctorListAdapter.getItems()[position] as Doctor)
    }
}

@BindingAdapter("app:viewModel", "app:eventList")
fun RecyclerView.bindEventList(viewModel: HospitalViewModel, eventList: List<JapanEvent>?) {
    val dataList = eventList ?: emptyList()

    (adapter as? HospitalEventAdapter)?.also {
        it.items = dataList
        it.notifyDataSetChanged()
    } ?: HospitalEventAdapter(items = dataList, vm = viewModel).also {
        setHasFixedSize(true)
        // Stable IDs are enabled before the adapter is attached, which RecyclerView.Adapter
        // requires once observers are registered.
        it.setHasStableIds(true)
        addItemDecoration(SpacingItemDecoration(context).apply {
            setSpacing(CellSpacing.Size.SMALL)
        })
        adapter = it
    }
}

@BindingAdapter(
    "app:viewModel",
    "app:reviewList",
    "app:translateList"
)
fun RecyclerView.bindReviewList(
    viewModel: HospitalViewModel,
    reviewList: List<Review>?,
    translateList: List<Translate>?
) {
    val reviews = reviewList ?: emptyList()
    val translates = translateList ?: emptyList()

    (adapter as? ReviewListAdapter)?.also {
        it.items = reviews
        // Items and translations are both replaced before the refresh, so rows bind against
        // matching lists.
        it.translateList = translates
        it.notifyDataSetChanged()
    } ?: ReviewListAdapter(
        items = reviews,
        translateList = translates,
        vm = viewModel
    ).also {
        setHasFixedSize(true)
        it.setHasStableIds(true)
        addItemDecoration(ListDividerDecoration(context).apply {
            setDividerType(CellDivider.DividerType.LIST)
            // The list divider has 24dp top and bottom margins and 16dp start and end margins.
            setTopMargin(ScreenUtil.dp24)
            setBottomMargin(ScreenUtil.dp24)
            setStartMargin(ScreenUtil.dp16)
            setEndMargin(ScreenUtil.dp16)
        })
        adapter = it
    }
}

@BindingAdapter("app:photoList")
fun RecyclerView.bindPhotoList(photoList: List<Image>?) {
    val imageList: List<Image> = photoList ?: emptyList()

    adapter?.let {
        (adapter as? ReviewImageAdapter)?.also {
            it.setImages(imageList)
        }
    } ?: run {
        // The tap is dropped when the list has no grandparent View.
        val clickGestureDetector = ClickGestureDetector(context) {
            // Pass the tap on to the view that contains this list
            (this@bindPhotoList.parent?.parent as? View)?.performClick()
        }
        val imageAdapter = ReviewImageAdapter().also {
            it.setImages(imageList)
        }
        // Only the third of the four offsets is nonzero: 8dp converted to pixels.
        addItemDecoration(OffsetItemDecoration(
            0, 0, DeepLinkHandler.dpToPx(8), 0
        ))
        // Touch interception follows whatever the gesture detector returns for each event.
        addOnItemTouchListener(RecyclerTouchListener(
            interceptHandler = PhotoTouchListener(clickGestureDetector)
        ))
        adapter = imageAdapter
    }
}

private class PhotoTouchListener(
    private val clickGestureDetector: ClickGestureDetector
) : (RecyclerView, MotionEvent) -> Boolean {
    override fun invoke(recyclerView: RecyclerView, event: MotionEvent): Boolean {
        return clickGestureDetector.onTouchEvent(event)
    }
}

@BindingAdapter(
    "app:tagList",
    "app:seeMoreState"
)
fun TorroDexStack.bindTagList(
    tagList: List<Tag>?,
    seeMoreState: SeeMoreState?
) {
    // Every tag shows when there is no see-more state, when see-more is hidden, or when it is
    // expanded; otherwise only the first four show, so 7 tags with a visible, collapsed state give
    // 4 names.
    if (seeMoreState == null || !seeMoreState.isVisible || seeMoreState.isExpanded) {
        tagList?.map { it.name }
    }
    else {
        tagList?.take(4)?.map { it.name }
    }.let {
        setData(it ?: emptyList())
    }
}
