/*
 * Contract for publishing a story; onPostPublishStory receives the server's data string after a
 * successful release.
 */
package com.garmera.company.module.community.iview;

import com.garmera.company.mvp.IBaseView;

import java.util.List;

public interface PublishStoryDataView extends IBaseView {
    void postPublishStory(String title,String content,String countryId,List<String> imagesList);
    void onPostPublishStory(String data);
}
