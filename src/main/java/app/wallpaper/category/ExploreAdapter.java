/*
 * Shows a list of explore entries, each row with a person's name, an avatar and a nested
 * RecyclerView of wallpaper previews. Each bind installs a fresh WallpaperPreviewAdapter over the
 * entry's imageVos. Its tap handler, an ExploreDetailLauncher, records the row in selectedPage and
 * opens the detail screen. replaceData and addData change the held list in place and issue the
 * matching change notification.
 */
package app.wallpaper.category;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.lemon.wallpaper.R;
import com.lemon.wallpaper.bean.ExploreInfoBean;

import java.util.ArrayList;
import java.util.List;

import app.ui.ContentBinding;

public final class ExploreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<ExploreInfoBean> items;
    /**
     * Position of the row whose preview was last tapped, written by ExploreDetailLauncher; -1
     * until then.
     */
    public int selectedPage;

    public final class ExploreHolder extends RecyclerView.ViewHolder {

        public final ContentBinding binding;

        public ExploreHolder(ContentBinding binding) {
            super(binding.getLayout());
            this.binding = binding;
        }

        public final void bindData(ExploreInfoBean bean) {
            ((AppCompatTextView) this.binding.pager).setText(bean.nickname);
            Context context = ((ShapeableImageView) this.binding.tabs).getContext();
            // The default person icon covers both the loading state and a failed load.
            Glide.with(context).load(bean.avatar).placeholder(R.drawable.lemon_icon_default_person).error(R.drawable.lemon_icon_default_person).into((ShapeableImageView) this.binding.tabs);
            RecyclerView recyclerView = (RecyclerView) this.binding.content;
            // A new preview adapter is created on every bind, so a recycled row never keeps
            // another entry's wallpapers or click handler.
            WallpaperPreviewAdapter wallpaperPreviewAdapter = new WallpaperPreviewAdapter(bean.imageVos);
            wallpaperPreviewAdapter.onItemClick = new ExploreDetailLauncher(ExploreAdapter.this, this);
            recyclerView.setAdapter(wallpaperPreviewAdapter);
        }
    }

    public ExploreAdapter(List list, int mask) {
        List<ExploreInfoBean> items;
        // Bit 1 of mask selects a new empty list and ignores list; the no-argument constructor
        // passes 1.
        if ((mask & 1) != 0) {
            items = new ArrayList<>();
        } else {
            items = list;
        }
        this.items = items;
        this.selectedPage = -1;
    }

    public ExploreAdapter() {
        this(null, 1);
    }

    public final void replaceData(List<ExploreInfoBean> list) {
        // Clears and refills the same list object rather than replacing it, since items is final.
        this.items.clear();
        this.items.addAll(list);
        notifyDataSetChanged();
    }

    public final void addData(List<ExploreInfoBean> list) {
        // Inserted rows start at the old size: 10 existing items plus 5 new ones notify positions
        // 10 to 14.
        int start = this.items.size();
        this.items.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ExploreHolder) {
            ((ExploreHolder) holder).bindData(this.items.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_explore, parent, false);
        // missingId is advanced before each lookup so the exception names whichever view was not
        // found first.
        int missingId = R.id.childRecyclerView;
        RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.childRecyclerView);
        if (listView != null) {
            missingId = R.id.personImg;
            ShapeableImageView avatarView = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.personImg);
            if (avatarView != null) {
                missingId = R.id.personName;
                AppCompatTextView nameView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.personName);
                if (nameView != null) {
                    ContentBinding binding = new ContentBinding((ConstraintLayout) view, listView, avatarView, nameView);
                    return new ExploreHolder(binding);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
