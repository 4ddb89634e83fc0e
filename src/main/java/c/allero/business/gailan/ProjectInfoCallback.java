package c.allero.business.gailan;

import android.util.Log;

import b.b_2;
import b.d;
import b.l;

import com.allero.base.model.ProjectInfo;

//获取项目信息的回调
class ProjectInfoCallback implements d<ProjectInfo> {
            /**
             * Must be assigned before a successful reply arrives, because showProjects is called
             * on it.
             */
            FragmentOne fragment;
            @Override
            public void a(b_2<ProjectInfo> call, l<ProjectInfo> response) {
                Log.d("FragmentOne","获取项目信息  有返回啦");
                if (response != null)
                {
                    Log.d("FragmentOne","获取项目信息  开始解析body");
                    if ( response.a() != null) {
                        ProjectInfo info =response.a();
                        Log.d("FragmentOne","获取项目信息  body 不为空，开始判断数据" + info.getResult());
                        response.a().show();

                        // Only "success" reaches the fragment. "failed" is just logged, and any
                        // other result is ignored.
                        if (info.getResult().equals("success")) {
                            Log.d("FragmentOne","获取消息成功");
                            fragment.showProjects(info);

                        } else if (info.getResult().equals("failed")) {
                            Log.d("FragmentOne","获取消息失败");

                        }
                    } else {
                        Log.d("FragmentOne","获取项目信息  body 数据为空" + String.valueOf( response.a()));
                    }

                } else {
                    Log.d("FragmentOne","获取项目信息  返回数据为空");
                }
            }

        @Override
        public void a(b_2<ProjectInfo> call, Throwable error) {
            Log.d("FragmentOne","获取项目信息  post 失败啦");

        }}
