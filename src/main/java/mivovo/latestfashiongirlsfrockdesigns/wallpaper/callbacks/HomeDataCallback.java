package mivovo.latestfashiongirlsfrockdesigns.wallpaper.callbacks;

import java.util.ArrayList;

import mivovo.latestfashiongirlsfrockdesigns.wallpaper.models.HomeModel;

public interface HomeDataCallback {
    void onStart();

    void onHomeDataLoaded(String result, ArrayList<HomeModel> latest, ArrayList<HomeModel> mostViewed, ArrayList<HomeModel> mostRated);
}
