/*
 * Data binding adapters that fill map images, RecyclerViews and ViewPager2s from bound values.
 * Each list binding follows one pattern: if the view already holds an adapter of the expected
 * type, that adapter's data is replaced and notifyDataSetChanged redraws everything. Otherwise
 * decorations, page transformers and page-tracking callbacks are set up once and a new adapter is
 * attached. Because that setup sits only in the first-bind branch, rebinding never stacks
 * decorations or callbacks. Most bindings turn a null list into an empty one, and some also drop
 * blank entries before the adapter sees them.
 */
@file:JvmName("BindingAdapters")
package binding2

import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.analytics5.AmplitudeLogger
import app.listdivider.ListDividerDecoration
import app.state2.SeeMoreState
import com.bumptech.glide.Glide
import com.valravo.sister.cell.element.divider.CellDivider
import com.valravo.sister.cell.element.spacing.CellSpacing
import com.kotlin.event.japan.data.model.response.DetailContentType
import com.kotlin.event.japan.data.model.response.JapanEvent
import com.kotlin.event.japan.ui.adapter.BeforeAfterInfoAdapter
import com.kotlin.event.japan.ui.adapter.EquipmentInfoAdapter
import com.kotlin.event.japan.ui.adapter.EvaluationReviewAdapter
import com.kotlin.event.japan.ui.adapter.EventDetailAdapter
import com.kotlin.event.japan.ui.adapter.OperationFlowAdapter
import com.kotlin.event.japan.ui.adapter.PhotoInfoAdapter
import com.kotlin.event.japan.ui.adapter.QnaInfoAdapter
import com.kotlin.event.japan.ui.adapter.TextInfoAdapter
import com.kotlin.event.japan.viewmodel.JapanEventViewModel
import com.kotlin.model.Evaluation
import com.kotlin.model.ResponseListModel
import com.kotlin.model.evaluation.EvaluationInfo
import com.kotlin.model.locale.Translate
import com.kotlin.util.MapUrlBuilder
import com.kotlin.util.ScreenUtil
import kotlin.math.roundToInt
import model.BeforeAfter
import model.Equipment
import model.QuestionAnswer
import model.SurgeonProcedure
import spacing.SpacingItemDecoration

@BindingAdapter("app:latitude", "app:longitude")
fun loadMapImage(imageView: ImageView, latitude: Float?, longitude: Float?) {
    // Zero is treated like null, so a missing or 0 coordinate leaves the image untouched and adds
    // no listener.
    if (latitude != null && latitude != 0f && longitude != null && longitude != 0f) {
        imageView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // A dead observer throws when used, so the listener quits early instead.
                if (!imageView.viewTreeObserver.isAlive) return

                val width = imageView.width.toFloat()
                val height = imageView.height.toFloat()

                // Before the first layout the size is 0, so the listener stays registered for a
                // later pass. Once a size is known it removes itself, so the map loads only once.
                if (width == 0f || height == 0f) return
                imageView.viewTreeObserver.removeOnGlobalLayoutListener(this)

                // This caps the requested width at 640 px while keeping the aspect ratio. A
                // 1080x540 view gives 640/1080 ≈ 0.593 and a 640x320 request, while a 400 px wide
                // view keeps a scale of 1.
                val MAX_SCALE = Math.min(640f, width) / width
                val scaledWidth = (width * MAX_SCALE).roundToInt()
                val scaledHeight = (height * MAX_SCALE).roundToInt()

                val mapUrl = MapUrlBuilder.buildStaticMapUrl(
                    latitude,
                    longitude,
                    scaledWidth,
                    scaledHeight
                )

                Glide.with(imageView.context)
                    .load(mapUrl)
                    .into(imageView)
            }
        })
    }
}

@BindingAdapter("app:beforeAfterList")
fun setBeforeAfterList(view: RecyclerView, list: List<BeforeAfter>?) {
    // Null becomes empty, so the adapter always receives a list.
    val safeList = list ?: emptyList()
    val adapter = view.adapter as? BeforeAfterInfoAdapter

    if (adapter != null) {
        adapter.apply {
            items = safeList
            notifyDataSetChanged()
        }
    } else {
        val newAdapter = BeforeAfterInfoAdapter(safeList)
        //add item spacing
        SpacingItemDecoration(view.context).apply {
            setSpacing(CellSpacing.Size.SMALL)
        }.let(view::addItemDecoration)
        view.adapter = newAdapter
    }
}

@BindingAdapter("app:contentList")
fun setContentList(view: RecyclerView, list: List<String>?) {
    // Blank entries are dropped, so ["A", "", " ", "B"] reaches the adapter as ["A", "B"].
    val safeList = list?.filter { !it.isNullOrBlank() } ?: emptyList()
    val adapter = view.adapter as? TextInfoAdapter

    if (adapter != null) {
        adapter.apply {
            this.list = safeList
            notifyDataSetChanged()
        }
    } else {
        val newAdapter = TextInfoAdapter(safeList)
        view?.adapter = newAdapter
    }
}

@BindingAdapter("app:viewModel","app:event", "app:qnaSeeMoreStateList")
fun setEventDetail(view: RecyclerView, viewModel: JapanEventViewModel, event: JapanEvent?,list: List<SeeMoreState>?) {
    // Unlike the other list bindings, a null event or list is passed to the adapter as it is.
    val adapter = view.adapter as? EventDetailAdapter

    if (adapter != null) {
        adapter.apply {
            updateContent(event,list)
            notifyDataSetChanged()
        }
    } else {
        // The new adapter also goes through updateContent, the same path a rebind takes.
        val newAdapter = EventDetailAdapter(viewModel,event, list).apply {
           updateContent(event,list)
        }

        // The fixed-size flag and a list divider with dp16 margins on every side are set once,
        // before the adapter is attached.
        with(view) {
            setHasFixedSize(true)
            with(
                ListDividerDecoration(view.context).apply {
                    setEndMargin(ScreenUtil.dp16)
                    setBottomMargin(ScreenUtil.dp16)
                    setStartMargin(ScreenUtil.dp16)
                    setTopMargin(ScreenUtil.dp16)
                    setDividerType(CellDivider.DividerType.LIST)
                }
            )  { addItemDecoration(this) }
        }

        view.adapter = newAdapter
    }
}

@BindingAdapter("app:viewModel", "app:equipmentList")
fun setEquipmentList(viewPager: ViewPager2, viewModel: JapanEventViewModel, list: List<Equipment>?) {
    val safeList = list ?: emptyList()
    val adapter = viewPager.adapter as? EquipmentInfoAdapter

    if (adapter != null) {
        adapter.apply {
            items = safeList
            notifyDataSetChanged()
        }
    } else {
        // Three pages on each side stay laid out, so neighbours remain drawn beside the current
        // page.
        viewPager.offscreenPageLimit = 3

        val x = ScreenUtil.dp24
        // Each page moves against its position, so the next page (position 1) shifts dp24 left and
        // the previous one (position -1) shifts dp24 right. This lets neighbours show at the
        // edges.
        viewPager.setPageTransformer { page, position ->
            page.translationX = position * -x
        }
        // The event and count are read once here, and later rebinds neither re-register the
        // callback nor update them.
        viewPager.trackPageSelection(viewModel.getEventData().value, list?.size, DetailContentType.EQUIPMENT)

        val newAdapter = EquipmentInfoAdapter(viewModel, safeList).apply {
            setHasStableIds(true)
        }
        viewPager.adapter = newAdapter
    }
}

@BindingAdapter("app:viewModel", "app:evalListModel", "app:translateList", "app:evalInfo")
fun setEvaluationList(
    viewPager: ViewPager2,
    viewModel: JapanEventViewModel,
    evalListModel: ResponseListModel<Evaluation>?,
    translateList: ArrayList<Translate>,
    evalInfo: EvaluationInfo?
) {
    // A null model or null data gives an empty list.
    val safeList = evalListModel?.data ?: arrayListOf()
    val adapter = viewPager.adapter as? EvaluationReviewAdapter

     if (adapter != null) {
         adapter.apply {
             evaluations = safeList
             translations = translateList
             // A missing evaluation info or total count becomes 0.
             totalCount = evalInfo?.totalCnt?.toInt() ?: 0
             notifyDataSetChanged()  }
     } else {
         viewPager.offscreenPageLimit = 3
         // Pages are offset by the screen width minus dp16 and 248 dp. For example, with 1080, 48
         // and 744 px the offset is 288 px per page of position.
         val offset = ScreenUtil.screenWidth - ScreenUtil.dp16 - ScreenUtil.dpToPx(248)
         viewPager.setPageTransformer { page, position ->
             page.translationX = position * -offset
         }

         val newAdapter = EvaluationReviewAdapter(
             viewModel,
             safeList,
             translateList,
             evalInfo?.totalCnt?.toInt() ?: 0
         ).apply {
             setHasStableIds(true)
         }
         viewPager.adapter = newAdapter
     }
}

/**
 * Registers a listener that logs each selected page with its position as index and the given
 * count, and logs nothing when the event is null. Every call adds another callback, and the
 * callers here run it only on first bind.
 */
fun ViewPager2.trackPageSelection(event: JapanEvent?, cnt:Int?, type: DetailContentType){
    this.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            event?.let {
                AmplitudeLogger.trackSlideInEventDetail(
                    it.toCardModel().copy(
                        index = position,
                        count = cnt
                    ),type)
            }
        }
    })
}

@BindingAdapter("app:viewModel", "app:operationFlowList")
fun setOperationFlowList(viewPager: ViewPager2,viewModel: JapanEventViewModel, list: List<SurgeonProcedure>?) {
    val safeList = list ?: emptyList()
    val adapter = viewPager.adapter as? OperationFlowAdapter

    if (adapter != null) {
        adapter.apply {
            this.list = safeList
            notifyDataSetChanged()
        }
    } else {
        viewPager.offscreenPageLimit = 3

        val x = ScreenUtil.dp24
        viewPager.setPageTransformer { page, position ->
            page.translationX = position * -x
        }

        viewPager.trackPageSelection(viewModel.getEventData().value, list?.size, DetailContentType.SURGEON_PROCEDURE)

        val newAdapter = OperationFlowAdapter(safeList).apply {
            setHasStableIds(true)
        }

        viewPager.adapter = newAdapter
    }
}

@BindingAdapter("app:viewModel", "app:photoList")
fun setPhotoList(viewPager: ViewPager2, viewModel: JapanEventViewModel, list: List<Pair<String, String>>?) {
    val safeList = list ?: emptyList()
    val adapter = viewPager.adapter as? PhotoInfoAdapter

    if (adapter != null) {
        adapter.apply {
            this.list = safeList
            notifyDataSetChanged()
        }
    } else {
        // Photo pages get the same transform and page limit but no page-selection tracking.
        viewPager.offscreenPageLimit = 3

        val x = ScreenUtil.dp24
        viewPager.setPageTransformer { page, position ->
            page.translationX = position * -x
        }

        val newAdapter = PhotoInfoAdapter(viewModel, safeList).apply {
            setHasStableIds(true)
        }

        viewPager.adapter = newAdapter
    }
}

@BindingAdapter("app:viewModel", "app:qnaList", "app:seeMoreStateList")
fun setQnaList(view: RecyclerView, viewModel: JapanEventViewModel, list: List<QuestionAnswer>?, qnaSeeMoreStateList: List<SeeMoreState>?) {
    // Only entries with both a non-blank question and a non-blank answer are kept.
    val safeList = list?.filter { !it.question.isNullOrBlank() && !it.answer.isNullOrBlank()  } ?: emptyList()
    val safeSeeMoreList = qnaSeeMoreStateList ?: emptyList()
    val adapter = view.adapter as? QnaInfoAdapter

    if (adapter != null) {
        adapter.apply {
            this.list = safeList
            seeMoreStateList = safeSeeMoreList
            notifyDataSetChanged()
        }
    } else {
        val newAdapter = QnaInfoAdapter(viewModel, safeList, safeSeeMoreList).apply {
            setHasStableIds(true)
        }

        with(view) {
            // The fixed-size flag and TINY spacing are set only on first bind.
            setHasFixedSize(true)
            //add item spacing
            SpacingItemDecoration(view.context).apply {
                setSpacing(CellSpacing.Size.TINY)
            }.let(view::addItemDecoration)
        }

        view?.adapter = newAdapter
    }
}

// The same adapters under the names the Japanese event bindings (TitleViewPagerBinding,
// TitledListBinding, TitledPagerBinding; Java) call. Plain functions, not binding adapters, so the
// attribute names above keep a single adapter each.

fun setPagerItems(viewPager: ViewPager2, viewModel: JapanEventViewModel, list: List<Pair<String, String>>?) =
    setPhotoList(viewPager, viewModel, list)

/**
 * Forwards to setBeforeAfterList, so it reuses that adapter and adds SMALL spacing only once.
 */
fun setItems(view: RecyclerView, list: List<BeforeAfter>?) = setBeforeAfterList(view, list)

/**
 * Forwards to setEquipmentList, so the first call on a pager also registers page tracking.
 */
fun bindPagerItems(viewPager: ViewPager2, viewModel: JapanEventViewModel, list: List<Equipment>?) =
    setEquipmentList(viewPager, viewModel, list)
