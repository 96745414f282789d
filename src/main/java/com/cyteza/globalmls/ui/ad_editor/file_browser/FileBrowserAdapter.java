/*
 * RecyclerView adapter showing one row per file with its name, its path below the storage root and
 * its size. It keeps its own copy of the list given to setList. Each row click turns that row's
 * file into a file Uri and passes it to the FileBrowserListener, which in this feature is the
 * presenter.
 */
package com.cyteza.globalmls.ui.ad_editor.file_browser;

import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyteza.globalmls.R;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class FileBrowserAdapter extends RecyclerView.Adapter<FileBrowserAdapter.FileBrowserViewHolder> {

    private ArrayList<File> list = new ArrayList<>();
    private FileBrowserListener listener;

    public FileBrowserAdapter (FileBrowserListener listener){
        this.listener = listener;
    }

    @Override
    public FileBrowserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FileBrowserViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_file_browser,parent,false));
    }

    @Override
    public void onBindViewHolder(FileBrowserViewHolder holder, int position) {
        holder.bindView(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Copies the entries rather than keeping the caller's list; null or empty input leaves the
     * adapter empty and returns before notifying.
     */
    public void setList(ArrayList<File> list) {
        this.list.clear();
        if (list==null || list.size()==0) return;
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public interface  FileBrowserListener{

        void setListItem(String filePath);

        void selectDocument(Uri pdf);
    }


    public class FileBrowserViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView tvNamePdf, tvDirectoryPdf, tvSizePdf;
        private RelativeLayout rlPdf;

        public FileBrowserViewHolder(View itemView){
            super(itemView);
            tvNamePdf = itemView.findViewById(R.id.ItemFileBrowser_tvNamePdf);
            tvDirectoryPdf = itemView.findViewById(R.id.ItemFileBrowser_tvDirectoryPdf);
            tvSizePdf = itemView.findViewById(R.id.ItemFileBrowser_tvSizePdf);
            rlPdf = itemView.findViewById(R.id.ItemFileBrowser_rlPdf);
            rlPdf.setOnClickListener(this);
        }

        public void bindView(File pdf){
            tvNamePdf.setText(pdf.getName());
            // Removes the storage root path so only the part below it shows; with root /sdcard,
            // /sdcard/Docs/a.pdf shows as /Docs/a.pdf.
            tvDirectoryPdf.setText(pdf.getAbsolutePath().replace(Environment.getExternalStorageDirectory().getAbsolutePath(),""));
            tvSizePdf.setText(sizeFile(pdf.length()));
        }

        @Override
        public void onClick(View v) {
            // The position is NO_POSITION when the row is no longer tied to an adapter item, as
            // during a data reset, so the click is dropped instead of indexing the list with -1.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            listener.selectDocument(Uri.fromFile(list.get(getAdapterPosition())));

        }

        /**
         * Sizes up to and including 1048576 bytes are shown in KB and larger ones in MB, with two
         * decimals and no forced leading zero: 1536 gives 1.50 KB, 512 gives .50 KB and 2097152
         * gives 2.00 MB.
         */
        private String sizeFile(long length){
            DecimalFormat df = new DecimalFormat("#.00");
            String size = "";
            if(length <= 1048576){
                size = df.format(length/(float)1024) + " KB";
            }else{
                size = df.format(length/(float)1048576) + " MB";
            }
            return size;
        }
    }

}
