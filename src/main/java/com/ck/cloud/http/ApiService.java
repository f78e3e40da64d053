/*
 * Declares the server endpoints, each as a path relative to Config.base_url. @FormUrlEncoded calls
 * send their @Field values as a form, GET calls put their @Query values in the URL, and the @Body
 * calls take a RequestBody the caller builds. Replies come in two envelopes: ResponseResult for
 * user, vehicle, version, trip creation, detail and history calls, and RestResult for mdfPwd and
 * the other trip calls.
 */
package com.ck.cloud.http;

import com.ck.cloud.entity.AppVersion;
import com.ck.cloud.entity.CkpUsers;
import com.ck.cloud.entity.CkpVehicles;
import com.ck.cloud.entity.ExCkpTrips;
import com.ck.cloud.entity.ExCkpTripsDetail;
import com.ck.cloud.entity.ExCkpUserVehicleInfo;
import com.ck.cloud.entity.ExLocation;

import java.util.List;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Each call returns a cold Observable: nothing is sent until someone subscribes, and every
 * subscriber sends its own request. Where the envelope has no type argument, Gson fills respData
 * or result with its generic types, such as a Double for a bare number or a map for an object.
 */
public interface ApiService {

    //登录
    @FormUrlEncoded
    @POST("app/user/login")
    Observable<ResponseResult<CkpUsers>> login(@Field("loginName") String loginName, @Field("password") String password);

    //注册
    @FormUrlEncoded
    @POST("app/user/register")
    Observable<ResponseResult<CkpUsers>> register(@Field("companyName") String companyName, @Field("loginName") String loginName,
                                                  @Field("password") String password);

    //修改密码
    @FormUrlEncoded
    @POST("app/user/mdfPwd")
    Observable<RestResult<CkpUsers>> mdfPwd(@Field("newPwd") String newPwd, @Field("oldPwd") String oldPwd, @Field("userId") Integer userId);

    //最新版本
    @GET("app/version/latest")
    Observable<ResponseResult<AppVersion>> findLastVersion();

    //未绑定的车辆
    @GET("app/vehicle/unbind")
    Observable<ResponseResult<List<CkpVehicles>>> findUnBindVechle(@Query("userId") Integer userId, @Query("licenseNumber") String licenseNumber);

    //绑定车辆
    @FormUrlEncoded
    @POST("app/vehicle/bind")
    Observable<ResponseResult> bindVehicleToUser(@Field("userId") Integer userId, @Field("vehicleId") Integer vehicleId);

    //用户的车辆
    @GET("app/vehicle/list")
    Observable<ResponseResult<ExCkpUserVehicleInfo>> selectVehiclesByUserid(@Query("userId") Integer userId);

    //车辆当前行程的净重
    @GET("app/vehicle/cleanWeight")
    Observable<ResponseResult> findCleanWeightByVehicleId(@Query("vehicleId") Integer vehicleId);

    //车辆最新位置
    @GET("app/vehicle/location")
    Observable<ResponseResult<ExLocation>> findLocation(@Query("vehicleId") Integer vehicleId);

    //生成行程单
    @POST("app/trip/add")
    Observable<ResponseResult> addTrip(@Body RequestBody body);

    //用户当前行程
    @GET("app/trip/current")
    Observable<RestResult> findCurrentTripByUserid(@Query("userId") Integer userId);

    //行程进入下一节点
    @FormUrlEncoded
    @POST("app/trip/status")
    Observable<RestResult> updateStatusOfTrip(@Field("tripId") Integer tripId, @Field("status") String status, @Field("userId") Integer userId);

    //提交过磅重量
    @POST("app/trip/weight")
    Observable<RestResult> submitTripWeight(@Body RequestBody body);

    //修改行程节点
    @POST("app/trip/operation")
    Observable<RestResult> updateCkpTripOperation(@Body RequestBody body);

    //行程详情
    @GET("app/trip/detail")
    Observable<ResponseResult<ExCkpTripsDetail>> findNavDetailByTripId(@Query("tripId") Integer tripId);

    //历史行程
    @GET("app/trip/his")
    Observable<ResponseResult<List<ExCkpTrips>>> selectNavHisList(@Query("userId") Integer userId, @Query("licenseNumber") String licenseNumber);
}
