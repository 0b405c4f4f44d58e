/*
 * Binds each DraftEntity to an item_draft grid cell. The cell's width is forced to half the screen
 * width minus margins, and the cover comes from the first local image path that still exists on
 * disk, with ic_draft_list_add as the fallback. The update time is shown as a formatted date,
 * title and content are cleared when empty, and the delete icon is registered as a child click.
 */
package com.garmera.company.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garmera.company.R;
import com.garmera.company.entity.DraftEntity;
import com.garmera.company.utils.GlideUtil;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 草稿列表
 */
public class DraftAdapter extends BaseQuickAdapter<DraftEntity, BaseViewHolder> {

    /**
     * This is the cell width in pixels, computed once in the constructor and applied on every
     * bind.
     */
    private int width;

    /**
     * For example, a 1080 px wide screen where dp2px(60) is 180 gives (1080 - 180) / 2 = 450 px
     * per cell.
     */
    public DraftAdapter() {
        //绑定布局
        super(R.layout.item_draft);
        //计算格式宽度，该宽度会传递到子Item的根布局，从而使Item宽度自适应
        width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(60))/2;
    }

    /**
     * The width is reassigned on every bind, so each recycled view gets the computed width.
     */
    @Override
    protected void convert(BaseViewHolder helper, DraftEntity item) {
        //动态设置子Item的根布局的宽度
        helper.itemView.getLayoutParams().width = width;

        RoundedImageView cover = helper.getView(R.id.iv);
        TextView date = helper.getView(R.id.tv_time);
        TextView title = helper.getView(R.id.tv_title);
        TextView remark = helper.getView(R.id.tv_content);
        ImageView delete = helper.getView(R.id.iv_delete);
        // The paths are scanned in order and the first file that exists is loaded. Paths whose
        // files were deleted are skipped, and if none remain the default image is used.
        if(item.getImgPath() != null && item.getImgPath().size() > 0){
            //加载第一张存在的本地图片
            boolean isPictrue = false;
            for(int i = 0 ; i < item.getImgPath().size() ; i++ ){
                if(FileUtils.isFileExists(item.getImgPath().get(i))){
                    GlideUtil.loadUrlCustomErrorNoBaseURL(mContext, item.getImgPath().get(i), cover,R.drawable.ic_draft_list_add);
                    isPictrue = true;
                    break;
                }
            }
            //没有存在的图片文件时显示默认图
            if(!isPictrue){
                GlideUtil.loadUrlCustomErrorNoBaseURL(mContext, R.drawable.ic_draft_list_add, cover,R.drawable.ic_draft_list_add);
            }
        }else {
            //加载默认图
            GlideUtil.loadUrlCustomErrorNoBaseURL(mContext, R.drawable.ic_draft_list_add, cover,R.drawable.ic_draft_list_add);
        }

        // updateTime is in epoch milliseconds and is formatted with TimeUtils' default pattern.
        date.setText(TimeUtils.millis2String(item.getUpdateTime()));

        if(!StringUtils.isEmpty(item.getTitle()))
            title.setText(item.getTitle());
        else
            title.setText("");

        if(!StringUtils.isEmpty(item.getContent()))
            remark.setText(item.getContent());
        else
            remark.setText("");

        // This child click lets the hosting screen delete the draft shown in the row.
        helper.addOnClickListener(R.id.iv_delete);
    }
}
