/*
 * Saves the logged-in user in a private preferences file by Java-serializing the CkpUsers object,
 * Base64-encoding the bytes and storing the text under one key. getData reverses these steps, and
 * cleanData wipes the file. saveData and getData share the file-name and key constants, so
 * changing either stops users saved earlier from being read. getData returns null when nothing is
 * saved or when deserialization fails.
 */
package com.ck.cloud.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.ck.cloud.entity.CkpUsers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

//用户偏好设置
public class UserDataPrefUtil {

    public static String USER_NAME_PREF = "user_data";//sp文件名
    public static String USER_NAME_KEY = "app_user";  //key
    public static String NOT_CLEAR = "not_clear_data";//不需要清除数据

    //保存登陆用户
    public static void saveData(Context context, CkpUsers user) {
        // A null user fails instanceof, so it only prints the message and saves nothing.
        if (user instanceof Serializable) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(USER_NAME_PREF, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            //创建字节输出流
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            //创建序列化输出流
            ObjectOutputStream oos;
            try {
                oos = new ObjectOutputStream(baos);
                //输出序列化对象
                oos.writeObject(user);
                //进行Base64编码
                String userBase64 = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
                editor.putString(USER_NAME_KEY, userBase64);
                // commit writes synchronously before returning.
                editor.commit();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            System.out.println("User must implements Serializable");
        }
    }

    //清空数据
    public static void cleanData(Context context) {
        // Opens the same file name that saveData and getData use.
        SharedPreferences preferences = context.getSharedPreferences(USER_NAME_PREF, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = preferences.edit();
        // clear removes every key in the file, not only the user key.
        editor.clear();
        editor.commit();
    }

    //获取登入用户
    public static CkpUsers getData(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(USER_NAME_PREF, Context.MODE_PRIVATE);
        // With nothing saved, the empty default decodes to zero bytes; ObjectInputStream then
        // throws an IOException, which is caught, so null is returned.
        String userBase64 = sharedPreferences.getString(USER_NAME_KEY, "");
        //读取字节
        ByteArrayInputStream bais = new ByteArrayInputStream(Base64.decode(userBase64.getBytes(), Base64.DEFAULT));
        //封装到对象流
        ObjectInputStream ois;
        CkpUsers orgUser = null;
        try {
            ois = new ObjectInputStream(bais);
            //重构user对象
            orgUser = (CkpUsers) ois.readObject();
        } catch (IOException | ClassNotFoundException e) {
        }
        return orgUser;
    }
}
