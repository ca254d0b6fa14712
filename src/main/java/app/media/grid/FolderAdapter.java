/*
 * RecyclerView adapter that shows picker folders as rows, each with a name, an item count and a
 * cover loaded by Glide, and reports taps through OnFolderClickListener. Each bound row gets a
 * PopupItemClickListener that holds this adapter and the row's position. On click, that listener
 * looks the folder up in folders and calls listener if one is set. A null folders list shows as an
 * empty list.
 */
package app.media.grid;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.media.picker.R;
import com.media.picker.bean.PickerFolder;

import java.util.List;

/**
 * Adapter for the folder list
 */
public class FolderAdapter extends RecyclerView.Adapter {
    /**
     * Paths Data
     */
    public List<PickerFolder> folders = null;
    /**
     * Context activity
     */
    public Context context;
    /**
     * Listener for path
     */
    public OnFolderClickListener listener;

    public FolderAdapter(Context context, List<PickerFolder> pickerFolders) {
        this.context = context;
        this.folders = pickerFolders;
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so onBindViewHolder is never called to index into it.
        if (folders == null) {
            return 0;
        }
        return folders.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FolderViewHolder folderViewHolder = (FolderViewHolder) holder;

        PickerFolder folder = folders.get(position);
        folderViewHolder.folderName.setText(folder.folderName);
        // Appending an empty string turns the int count into text; passing the int straight to
        // setText would treat it as a string resource id.
        folderViewHolder.fileCount.setText(folder.itemCount + "");

        // On Android Q and later, the cover is loaded through its content Uri when one exists,
        // since scoped storage can block direct file paths; otherwise the folder path is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && folder.coverUri != null) {
            Glide.with(folderViewHolder.itemView.getContext())
                    .asBitmap()
                    .load(folder.coverUri)
                    .centerCrop()
                    .dontAnimate()
                    .into(folderViewHolder.image);
        } else {
            Glide.with(folderViewHolder.itemView.getContext())
                    .asBitmap()
                    .load(folder.folderPath)
                    .centerCrop()
                    .dontAnimate()
                    .into(folderViewHolder.image);
        }

        // The position is captured at bind time, and the click listener later uses it to index
        // folders.
        folderViewHolder.itemView.setOnClickListener(new PopupItemClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching lets the row take RecyclerView layout params;
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_folder_item, parent, false);
        return new FolderViewHolder(view);
    }

    /**
     * Holds one row's cover, name and count views, looked up once when the row is inflated and
     * reused each time the row is bound.
     */
    public class FolderViewHolder extends RecyclerView.ViewHolder {

        public AppCompatImageView image;
        public AppCompatTextView folderName, fileCount;

        public FolderViewHolder(View view) {
            super(view);
            this.image = view.findViewById(R.id.image);
            this.folderName = view.findViewById(R.id.folder_name);
            this.fileCount = view.findViewById(R.id.file_number);
        }
    }

    public interface OnFolderClickListener {
        /**
         * A folder/path has been clicked
         *
         * @param folder   Folder clicked
         * @param position index of clicked folder
         */
        void onFolderClick(PickerFolder folder, int position);
    }


}
