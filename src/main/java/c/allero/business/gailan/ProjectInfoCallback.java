/*
 * Retrofit callback that receives the project-list response and passes a success result to a
 * FragmentOne. A null response or a null body only produces a log line. show() is called on every
 * non-null body before its result is checked.
 */
package c.allero.business.gailan;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.allero.base.model.ProjectInfo;

//获取项目信息的回调
class ProjectInfoCallback implements Callback<ProjectInfo> {
            /**
             * The fragment that receives showProjects on success; it has to be set before a
             * successful response arrives.
             */
            FragmentOne fragment;
            @Override
            public void onResponse(Call<ProjectInfo> call, Response<ProjectInfo> response) {
                Log.d("FragmentOne","获取项目信息  有返回啦");
                if (response != null)
                {
                    Log.d("FragmentOne","获取项目信息  开始解析body");
                    if ( response.body() != null) {
                        ProjectInfo info =response.body();
                        Log.d("FragmentOne","获取项目信息  body 不为空，开始判断数据" + info.getResult());
                        response.body().show();

                        // Only "success" reaches the fragment. "failed" is just logged, and any
                        // other or missing result is ignored.
                        if ("success".equals(info.getResult())) {
                            Log.d("FragmentOne","获取消息成功");
                            fragment.showProjects(info);

                        } else if ("failed".equals(info.getResult())) {
                            Log.d("FragmentOne","获取消息失败");

                        }
                    } else {
                        Log.d("FragmentOne","获取项目信息  body 数据为空" + String.valueOf( response.body()));
                    }

                } else {
                    Log.d("FragmentOne","获取项目信息  返回数据为空");
                }
            }

        @Override
        public void onFailure(Call<ProjectInfo> call, Throwable error) {
            // Network or conversion failures are only logged, and the fragment is not told about
            // them.
            Log.d("FragmentOne","获取项目信息  post 失败啦");

        }}
