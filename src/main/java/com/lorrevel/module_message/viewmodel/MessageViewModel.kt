/*
 * ViewModel that sends three network requests from coroutines through apiCall, each wrapping a
 * JSONObject body with encodeData. msgHomePage writes its string result straight into the caller's
 * views. getGroupInfo publishes a field of its result to liveData. robotReply sends its request
 * and uses nothing from the response.
 */
package com.lorrevel.module_message.viewmodel

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import com.lorrevel.common_base.base.BaseViewModel
import com.lorrevel.common_base.bean.LoadingStatue
import com.lorrevel.common_base.net.ServiceCreators
import com.lorrevel.common_base.util.TaskUtil
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.json.JSONObject

class MessageViewModel  @Inject
constructor() : BaseViewModel<String>() {

    fun msgHomePage(view: View,tv:TextView) {
        viewModelScope.launch {
            // apiCall shows the loading state and switches to the IO dispatcher itself
            val response = apiCall {
                ServiceCreators.service.msgHomePage(
                    encodeData(JSONObject())
                )
            }

            // A null data gives a null value, so the check below treats a missing result the same
            // as an empty one.
            var value = response.data as String?

            TaskUtil.postOnUiThread(Runnable {


                // For example, null or "" sets the view to GONE, while "3" puts "3" into tv and
                // makes the view VISIBLE.
                if (TextUtils.isEmpty(value)) {

                    view.visibility = View.GONE
                } else {
                    tv.text = value
                    view.visibility = View.VISIBLE


                }



            })


        }
    }





    fun getGroupInfo(
        gid:String
    ) {
        viewModelScope.launch {
            val response = apiCall {
                ServiceCreators.service.getGroupInfo(
                    encodeData(
                        JSONObject().apply {
                            put("gid", gid)
                        }
                    )
                )
            }




            response.data?.let {
                // A missing or null "groupState" entry publishes "" instead of null.
                liveData.value = it["groupState"] ?: ""

            }



        }
    }

    fun robotReply(problemKey:String,problemType:String){


        viewModelScope.launch {

            // Loading is turned off and the response is never read, so the server call is the only
            // effect.
            apiCall(isShowLoading = false) {
                ServiceCreators.service.robotReply(
                    encodeData(
                        JSONObject().apply {
                            put("problem_key", problemKey)
                            put("problem_type", problemType)
                        }
                    )
                )
            }


        }

    }


}
