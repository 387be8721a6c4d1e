/*
 * Declares Retrofit endpoints for video and photo lists, login, registration and an app list.
 * Every path is relative and is resolved against the base URL of the Retrofit instance that
 * creates this interface. Each method returns an unexecuted Call, which the caller must enqueue or
 * execute.
 */
package com.hd.videoplayer.saxvideoplayers;

import com.hd.videoplayer.saxvideoplayers.VideoAppModel.LoginDataModel;
import com.hd.videoplayer.saxvideoplayers.VideoAppModel.PhotoData;
import com.hd.videoplayer.saxvideoplayers.VideoAppModel.RegisterDataModel;
import com.hd.videoplayer.saxvideoplayers.VideoAppModel.VideoData;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiInterface {
    String apiURL = "app.json";

    @POST("MyStatusAPI_Video/read.php")
    Call<VideoData> video_data();

    @GET("MyStatusAPI_Video/allread.php")
    Call<VideoData> video_data1();

    @GET("MyStatusAPI_Video_Vertical/allread.php")
    Call<VideoData> video_data2();



    /**
     * Overload of video_data2 chosen by its arguments: with no argument it fetches the vertical
     * list, and with a String it queries by category.
     */
    @GET("MyStatusAPI_Video/bycategory.php?categoryname=")
    Call<VideoData> video_data2(
            @Query("categoryname") String msg
    );


    @POST("MyStatusAPI_Image/read.php")
    Call<PhotoData> photo_data();

    @GET("MyStatusAPI_Image/allread.php")
    Call<PhotoData> photo_data1();


    @GET("MyStatusAPI_Image/bycategory.php?categoryname=")
    Call<PhotoData> photo_data2(
            @Query("categoryname") String msg
    );


    /**
     * FormUrlEncoded sends email and password as form fields in the POST body.
     */
    @FormUrlEncoded
    @POST("Login_Module/login.php")
    Call<LoginDataModel> login_data(
            @Field("email") String email,
            @Field("password") String password
    );


    /**
     * The caller supplies the whole body as a RequestBody, so its content and content type are set
     * wherever it is built.
     */
    @POST("Login_Module/register.php")
    Call<RegisterDataModel> register_data(
            @Body RequestBody body
    );



    /**
     * The path comes from the apiURL constant, so other code can share the same value.
     */
    @POST(apiURL)
    Call<AdsModel> getAsdata();
}
