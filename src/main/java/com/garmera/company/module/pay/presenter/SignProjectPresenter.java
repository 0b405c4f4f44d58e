/*
 * Submits a signing request for a SignProjectView. postSignProject checks that all seven inputs
 * are non-empty, copies them into the request map under the server's field names, posts the map
 * with OkGo and reports the parsed result or an error message to the view. A single empty input
 * stops the call before any request is made.
 */
package com.garmera.company.module.pay.presenter;

import android.util.ArrayMap;

import com.blankj.utilcode.util.StringUtils;
import com.garmera.company.base.HttpDataResponse;
import com.garmera.company.callback.CustomGsonCallback;
import com.garmera.company.entity.SignProjectEntity;
import com.garmera.company.exception.BaseException;
import com.garmera.company.module.pay.iview.SignProjectView;
import com.garmera.company.mvp.BasePresenter;
import com.garmera.company.utils.ParamUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class SignProjectPresenter extends BasePresenter<SignProjectView> {

    //签约项目
    public void postSignProject(String typeId, String productName, String realName,
                                String phone, String idcardFile, String email, String actualExpenses) {
        ArrayMap map = ParamUtil.getParam();
        // Each empty field returns silently, so the view gets neither onPostSignProject nor
        // onError; for example an empty email ends the call with nothing sent. StringUtils.isEmpty
        // counts only null and zero length as empty, so a value made of spaces still passes.
        if (StringUtils.isEmpty(typeId)) {
            return;
        }
        if (StringUtils.isEmpty(productName)) {
            return;
        }
        if (StringUtils.isEmpty(realName)) {
            return;
        }
        if (StringUtils.isEmpty(phone)) {
            return;
        }
        if (StringUtils.isEmpty(idcardFile)) {
            return;
        }
        if (StringUtils.isEmpty(email)) {
            return;
        }
        if (StringUtils.isEmpty(actualExpenses)) {
            return;
        }
        map.put("typeId", typeId);
        map.put("sourceId", productName);//具体产品id
        // Argument names differ from the server keys: realName goes as customerName, phone as
        // customerPhone, idcardFile as idCard and actualExpenses as orderMoney.
        map.put("customerName", realName);
        map.put("customerPhone", phone);
        map.put("idCard", idcardFile);
        map.put("email", email);
        map.put("orderMoney", actualExpenses);
        OkGo.<HttpDataResponse<SignProjectEntity>>
                post("https://app.service.example/vest/signProduct/doSignProduct")
                .params(map)
                .tag(viewer)
                .execute(new CustomGsonCallback<HttpDataResponse<SignProjectEntity>>(viewer) {
                    @Override
                    public void _onSuccess(Response<HttpDataResponse<SignProjectEntity>> response) {
                        viewer.onPostSignProject(response.body().getData());
                    }

                    @Override
                    public void _onError(BaseException baseException, String msg) {
                        viewer.onError(msg);
                    }
                });
    }
}
