// Stand-in for GSYVideoPlayer's player callbacks (not served); the stand-in player calls none.
package com.shuyu.gsyvideoplayer.listener

interface VideoAllCallBack
