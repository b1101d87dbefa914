/*
 * Callback set for workspace panel events: close, refresh and more buttons, news article clicks
 * and loaded article lists, photo of the day click and share, offer clicks and opening weather
 * details. Every method receives the originating view. NativeAdModel.AdViewProvider is inherited
 * as well.
 */
package app.workspace.ui;

import android.view.View;

import app.cards.NativeAdModel;

import app.news.NewsArticleEntity;

import com.ralvolia.api.launcher.model.potd.PhotoOfTheDay;

import easy.launcher.cpa.data.api.model.CpaOffer;

import java.util.List;

public interface WorkspaceCallbacks extends NativeAdModel.AdViewProvider {

    void onCloseClick(View view);
    void onRefreshClick(View view);
    void onMoreClick(View view);
    void onItemClick(View view, NewsArticleEntity item);
    void onListLoaded(View view, List<NewsArticleEntity> items);
    void onPhotoClick(View view, PhotoOfTheDay image);
    void onPhotoShare(View view, PhotoOfTheDay image);
    void onOfferClick(View view, CpaOffer offer);
    void onStartWeatherDetailsActivity(View view);

}
