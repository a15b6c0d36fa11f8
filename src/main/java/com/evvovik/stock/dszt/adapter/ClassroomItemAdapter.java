/*
 * Lists classroom entries with a cover image, title, model name, teacher, date and play count. A
 * tap does two things at once. It posts the entry id to a play-count service, and on success it
 * bumps the shown count and rebinds that row. It also opens an H5 page chosen by the entry's file
 * type and logs the click with a label picked from the adapter's type. The count request is
 * asynchronous, so the page opens before any result arrives.
 */
package com.evvovik.stock.dszt.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evvovik.android.stock.impl.common.AppUserPreferenceUtil;
import com.evvovik.android.stock.netlayer.api.ResponseEntity;
import com.evvovik.android.stock.netlayer.api.StringMapper;
import com.evvovik.android.stock.netlayer.api.TLHomeRadioBean;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.home.bean.AppAction;
import com.evvovik.stock.dszt.utils.PointReportHelper;
import com.evvovik.strategy.libmvp.mvp.model.service.HomeService;
import com.evvovik.strategy.libmvp.utils.RetrofitUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ClassroomItemAdapter extends CommonAdapter<TLHomeRadioBean> {
    private String type;
    /**
     * Shared across taps and overwritten on each one. It starts empty, and because the switch has
     * no default, a type other than "1" to "3" keeps whatever label the last matching tap set.
     */
    private String modelName="";

    public ClassroomItemAdapter(Context context, List<TLHomeRadioBean> list, String type) {
        super(context, R.layout.item_fragment_classroom, list);
        this.type = type;
    }

    @Override
    protected void convert(ViewHolder holder, final TLHomeRadioBean entity, final int position) {
        String url = entity.getPic_url();

        Glide.with(holder.getConvertView()).load(url)
                .into(holder.<ImageView>getView(R.id.iv_icon));

        holder.setText(R.id.tv_title, entity.getTitle());
        holder.setText(R.id.tv_content, entity.getModel_name());
        holder.setText(R.id.tv_name, entity.getTeacher());
        holder.setText(R.id.tv_time, entity.getPlay_date());
        holder.setText(R.id.tv_people_count, entity.getNums());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count request is fired before navigation and is not waited on.
                addPlayNumber(entity, position);
                skipToPage(holder, entity);
            }
        });

    }

    private void skipToPage(ViewHolder holder, TLHomeRadioBean entity) {
        // The type passed to the constructor picks the label used in the log, for example type "2"
        // gives the second label.
        switch (type) {
            case "1":
                modelName = "道破天机";
                break;
            case "2":
                modelName = "一周速成班";
                break;
            case "3":
                modelName = "登堂入室";
                break;
        }
        // File type "1" opens the first page path, and any other value opens the audio list path.
        // The teacher name is URI-encoded because it goes into a query string, while id and type
        // are appended as they are.
        if (entity.getFile_type().equals("1")) {
            AppAction.skipAction(holder.getConvertView().getContext(), "h5", "http://203.0.113.10/ClassRoom/dptj?id=" + entity.getId() + "&teacher=" + Uri.encode(entity.getTeacher()) + "&type=" + entity.getType(), "");
        } else {
            AppAction.skipAction(holder.getConvertView().getContext(), "h5", "http://203.0.113.10/ClassRoom/audioList?id=" + entity.getId() + "&teacher=" + Uri.encode(entity.getTeacher()) + "&type=" + entity.getType(), "");
        }
        PointReportHelper.getInstance().updateLog("道破天机","功能页","列表","点击",modelName,entity.getTitle(),entity.getTeacher(),"","");

    }

    public void addPlayNumber(final TLHomeRadioBean entity, final int position) {

        // The request body is the map's string form, sent with a JSON content type.
        StringMapper data = StringMapper.newMap("id", entity.getId());


        RequestBody body =
                RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), data.toString());

        // A Retrofit instance is obtained on each call, against a different host from the H5
        // pages.
        Retrofit retrofit = RetrofitUtils.getRetrofit("http://203.0.113.20/");

        HomeService service = retrofit.create(HomeService.class);


        // The request runs on a new thread, and results are delivered on the main thread so the
        // adapter can be notified safely from onNext.
        service.addListenNum(AppUserPreferenceUtil.getKeySessionid(), body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the error is only printed, and the shown count stays as it
                        // was.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseEntity responseEntity) {
                        // The count is held as a string, so it is parsed, incremented and stored
                        // back. For example, "41" becomes "42", and then only the row at the
                        // position captured at bind time is redrawn.
                        int num = Integer.parseInt(entity.getNums()) + 1;
                        entity.setNums(String.valueOf(num));
                        notifyItemChanged(position);

                    }
                });
    }
}
