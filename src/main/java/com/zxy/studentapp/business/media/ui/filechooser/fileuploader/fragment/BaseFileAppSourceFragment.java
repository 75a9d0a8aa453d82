/*
 * A base fragment that lists files in a RecyclerView and lets the user tick them into the hosting
 * FileActivity's map, keyed by path. onCreateView inflates the layout once and keeps it in root.
 * onViewCreated builds the list, asks the subclass for its adapter and registers itself as the
 * click listener. Each onResume calls the subclass's loadData, which hands its result back through
 * fillData. The order of steps matters: baseFileInfos must exist before getViewAdapter runs,
 * because subclasses give that list to their adapter.
 */
package com.zxy.studentapp.business.media.ui.filechooser.fileuploader.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alritec.commonlib.utils.LightCache;
import com.alritec.commonlib.utils.ToastUtils;
import com.zxy.studentapp.R;
import com.zxy.studentapp.business.media.ui.filechooser.fileuploader.FileActivity;
import com.zxy.studentapp.business.media.ui.filechooser.fileuploader.adapter.BaseFileViewAdapter;
import com.zxy.studentapp.business.media.ui.filechooser.fileuploader.bean.BaseFileInfo;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFileAppSourceFragment extends BaseFileFragment implements BaseFileViewAdapter.OnItemClickListener {
    protected View root;
    private RecyclerView recyclerView;
    protected List<BaseFileInfo> baseFileInfos;
    protected BaseFileViewAdapter appSourceViewAdapter;


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView=root.findViewById(R.id.file_recycler_view);
        // A fresh list is created on every onViewCreated, before getViewAdapter, so that the new
        // adapter is bound to this exact instance.
        baseFileInfos=new ArrayList<>();
        LinearLayoutManager layoutManager=new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // root survives view recreation, so the same RecyclerView comes back here again; without
        // this guard it would get one more divider each time.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        }
        appSourceViewAdapter=getViewAdapter();
        appSourceViewAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(appSourceViewAdapter);
    }

    /**
     * 返回自定义的ViewAdapter
     */
    protected abstract BaseFileViewAdapter getViewAdapter();


    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    /**
     * 抽象加载List的方法
     */
    protected abstract void loadData();

    /**
     * 更新界面
     * @param list
     */
    protected void fillData(List<BaseFileInfo> list){
        // The list is cleared and refilled in place rather than replaced, because the adapter
        // holds this same list instance.
        baseFileInfos.clear();
        baseFileInfos.addAll(list);
        appSourceViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (root == null) {
            root = inflater.inflate(getLayoutId(), container, false);
        }
        return root;
    }

    /**
     * Entries are keyed by path, so ticking the same path again replaces the earlier entry. The
     * cast requires the host activity to be a FileActivity.
     */
    protected void uploadOrRemove(boolean checked, BaseFileInfo file){
        if (checked){
            ((FileActivity)getActivity()).getHashMap().put(file.getPath(), file);
        }else{
            ((FileActivity)getActivity()).getHashMap().remove(file.getPath());
        }
    }

    /**
     * 右侧checkbox 的处理事件
     * @param fileInfo
     * @param view
     */
    protected void chooseBusiness(BaseFileInfo fileInfo, View view) {
        // Large files ignore taps silently and never reach the selection map.
        if (fileInfo.isLargeFile()){
            return;
        }
        boolean isChoose = ((CheckBox) view.findViewById(R.id.app_item_type_check)).isChecked();
        // Ticking is refused while the shared map holds any entry, but unticking is always
        // allowed. For example, with one file already chosen, tapping an unticked row shows the
        // toast and changes nothing, so at most one file is selected across every fragment in the
        // activity.
        if (!isChoose && ((FileActivity) getActivity()).getHashMap().size() > 0) {
            // The cached text under this key is used when it is non-empty; otherwise the string
            // resource is used.
            String msg = LightCache.getInstance(view.getContext()).get("zxy.202768");
            ToastUtils.showInMainLooper(TextUtils.isEmpty(msg) ? view.getContext().getString(R.string.file_upload_enough) : msg, view.getContext());
            return;
        }
        ((CheckBox) view.findViewById(R.id.app_item_type_check)).setChecked(!isChoose);
        fileInfo.setChecked(!isChoose);
        uploadOrRemove(!isChoose, fileInfo);
    }

    private int getLayoutId(){
        return R.layout.fragment_app_file_layout;
    }


}
