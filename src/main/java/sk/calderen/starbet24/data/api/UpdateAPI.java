/*
 * Retrofit endpoints that fetch update information and a list of category flag images as JSON;
 * each call runs only when executed or enqueued.
 */
package sk.calderen.starbet24.data.api;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.GET;

import sk.calderen.starbet24.data.model.CheckUpdate;
import sk.calderen.starbet24.data.model.ImageFlag;

public interface UpdateAPI {

    @GET("/app/update.json")
    Call<CheckUpdate> checkUpdate();

    @GET("/app/imgs/cat_flags.json")
    Call<ArrayList<ImageFlag>> getFlags();

}
