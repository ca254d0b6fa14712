/*
 * Shows a horizontal, reorderable strip of image entries whose data lives in the mPreviews list of
 * an UploadAdapter. setupAdapter builds the adapter, layout manager and divider on its first call
 * and only swaps in a new list on later calls. getDatas reads the list back, so setupAdapter must
 * run first. An ItemTouchHelper attached at construction lets the user drag items, and
 * SwipeCallback reorders mPreviews in place to match. Position 0 stays fixed when it holds the
 * adapter's LoadingViewHolder header.
 */
package com.lemon.wallpaper.upload

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lemon.wallpaper.R
import util.LogHelper
import java.util.ArrayList
import java.util.Collections

class UploadPicRecyclerView : RecyclerView {

    var logTag = "UploadPicRecyclerView"
    var showCover: Boolean = false
        set(value) {
            field = value
            // The setter can run before setupAdapter, when there is no adapter to refresh yet;
            // setupAdapter then hands the value to the adapter it builds.
            if (::uploadAdapter.isInitialized) {
                uploadAdapter.showHeader = value
                uploadAdapter.notifyDataSetChanged()
            }
        }
    lateinit var uploadAdapter: UploadAdapter
    /**
     * A manager assigned before the first setupAdapter call is kept; otherwise setupAdapter
     * creates a horizontal LinearLayoutManager.
     */
    var manager: LayoutManager? = null
    /**
     * Created once on first use, so getDivider always returns the same instance, and removing it
     * before adding it keeps the divider from being added twice.
     */
    private val itemDecoration: ItemDecoration by lazy {
        DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL)
    }

    constructor(context: Context, attribute: AttributeSet?) : super(context, attribute, 0)

    init {
        ItemTouchHelper(SwipeCallback()).attachToRecyclerView(this)
    }

    /**
     * 复用Adapter
     */
    fun setupAdapter(
        datas: ArrayList<String>,
        dataSource: UploadAdapter.UploadDataSource?,
        removeListener: UploadAdapter.ImageRemoveListener? = null,
        config: UploadAdapter.UploadConfig? = null,
    ) {
        if (manager == null) {
            manager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
        }
        // Later calls reuse the existing adapter and only replace its list, so a dataSource or
        // removeListener passed on those calls has no effect.
        if (!::uploadAdapter.isInitialized) {
            uploadAdapter = UploadAdapter(context, datas, dataSource, removeListener, null)
            uploadAdapter.showHeader = showCover
            layoutManager = manager
            removeItemDecoration(getDivider())
            addItemDecoration(getDivider())
            setAdapter(uploadAdapter)
        } else {
            uploadAdapter.mPreviews = datas
            uploadAdapter.notifyDataSetChanged()
        }
    }

    /**
     * @return 最新的图片数据
     */
    fun getDatas(): ArrayList<String> {
        // Throws if setupAdapter has not run, since uploadAdapter is lateinit; it returns the
        // adapter's own list, which onMove reorders in place.
        return uploadAdapter.mPreviews
    }

    private fun getDivider() = itemDecoration

    inner class SwipeCallback : ItemTouchHelper.Callback() {

        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: ViewHolder,
        ): Int {
            LogHelper.logInfo(logTag, "getMovementFlags")
            var swipeFlags = 0
            var dragFlags: Int = 0
            // Drag directions follow the layout: all four for a grid, the list's own axis for a
            // linear manager, and START otherwise; swipeFlags stays 0, so swiping is off.
            if (recyclerView.layoutManager is GridLayoutManager) {
                dragFlags = dragFlags or (ItemTouchHelper.UP or ItemTouchHelper.DOWN)
                dragFlags = dragFlags or (ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT)
            } else if (recyclerView.layoutManager is LinearLayoutManager) {
                val layoutManager = recyclerView.layoutManager
                if ((layoutManager as LinearLayoutManager).orientation == LinearLayoutManager.VERTICAL) {
                    dragFlags = dragFlags or (ItemTouchHelper.UP or ItemTouchHelper.DOWN)
                } else {
                    dragFlags = dragFlags or (ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT)
                }
            }
            else {
                dragFlags = dragFlags or ItemTouchHelper.START
            }

            val isHeader: Boolean =
                viewHolder.layoutPosition == 0 && viewHolder is UploadAdapter.LoadingViewHolder
            if (isHeader) {
                // the header item gets no drag flags
                return makeFlag(ItemTouchHelper.ACTION_STATE_IDLE, ItemTouchHelper.START)
            }
            return makeMovementFlags(dragFlags, swipeFlags)
        }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: ViewHolder,
            target: ViewHolder,
        ): Boolean {
            val adapter = recyclerView.adapter as UploadAdapter
            val fromPosition = viewHolder.layoutPosition
            val toPosition = target.layoutPosition
            // Refusing a drop onto the header slot keeps the header at position 0.
            val isHeader: Boolean =
                toPosition == 0 && target is UploadAdapter.LoadingViewHolder
            if (isHeader) {
                return false
            }
            LogHelper.logInfo(
                logTag,
                "onMove fromPos : $fromPosition",
            )
            LogHelper.logInfo(
                logTag,
                "onMove toPos : $toPosition",
            )
            // Moves the dragged item by adjacent swaps, shifting each item in between by one. For
            // example, moving from 1 to 3 swaps (1,2) then (2,3), so A,B,C,D becomes A,C,D,B.
            if (fromPosition < toPosition) {
                LogHelper.logInfo(
                    logTag,
                    "adapter data : ${adapter.mPreviews.toString()}",
                )
                for (i in fromPosition until toPosition) {
                    Collections.swap(adapter.mPreviews, i, i + 1)
                }
            } else {
                // Moving from 3 to 1 swaps (3,2) then (2,1), so A,B,C,D becomes A,D,B,C; equal
                // positions skip the loop.
                if (toPosition + 1 <= fromPosition) {
                    for (i in fromPosition downTo toPosition + 1) {
                        Collections.swap(adapter.mPreviews, i, i - 1)
                    }
                }
            }
            LogHelper.logInfo(
                logTag,
                "adapter data : ${adapter.mPreviews.toString()}",
            )
            // Runs after the list has changed, so the animated move matches the data, and
            // returning true lets the drag continue from the new position.
            adapter.notifyItemMoved(fromPosition, toPosition)
            return true
        }

        override fun onSwiped(viewHolder: ViewHolder, direction: Int) {
            LogHelper.logInfo(
                logTag,
                "onSwiped ",
            )
        }

        override fun onSelectedChanged(viewHolder: ViewHolder?, actionState: Int) {
            // Tints the item while a drag is active; clearView restores a transparent background
            // when the gesture ends.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder != null) {
                val itemView = viewHolder.itemView
                if (itemView != null) {
                    itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_ccf2f2f1))
                }
            }
        }

        override fun clearView(
            recyclerView: RecyclerView,
            viewHolder: ViewHolder,
        ) {
            super.clearView(recyclerView, viewHolder)
            val itemView = viewHolder.itemView
            itemView.setBackgroundColor(context.getResources().getColor(R.color.transparent))
        }
    }
}
