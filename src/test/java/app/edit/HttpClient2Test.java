package app.edit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.PointF;

import com.airbnb.lottie.animation.keyframe.PathKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;

import com.huawei.hms.audioeditor.HAEEditorLibraryApplication;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The analytics report manager's roles: report targets, component files, keyframes. */
@RunWith(RobolectricTestRunner.class)
public class HttpClient2Test {
    @Test
    public void reportGoesToTheFirstServerOfItsTarget() {
        HttpClient2 manager = new HttpClient2(0);
        manager.registerReporter("oper", new String[]{"http://one/report", "http://two/report"});
        byte[] data = {1, 2, 3};
        ReportSender.posts.clear();

        ReportResult result = manager.send("oper", new HashMap(), data);

        assertEquals(200, result.code);
        assertEquals(1, ReportSender.posts.size());
        assertEquals("http://one/report", ReportSender.posts.get(0)[0]);
        assertArrayEquals(data, (byte[]) ReportSender.posts.get(0)[2]);
        assertEquals(-100, manager.send("unknown", new HashMap(), data).code);
    }

    @Test
    public void componentFileLongerThanTheBufferReadsBackWhole() {
        Context saved = HAEEditorLibraryApplication.getContext();
        HAEEditorLibraryApplication.setContext(RuntimeEnvironment.getApplication());
        HttpClient2 files = new HttpClient2(3);
        HAEEditorLibraryApplication.setContext(saved);
        char[] chars = new char[2500];
        Arrays.fill(chars, 'k');
        String content = new String(chars);

        files.writeComponentFile("aprpap", content);

        assertEquals(content, files.readComponentKey("aprpap"));
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "hms");
        assertTrue(HttpClient2.deleteDirectory(dir));
    }

    @Test
    public void staticKeyframeMakesAPointAnimation() {
        Keyframe<PointF> still = new Keyframe<>(new PointF(1f, 2f));
        Keyframe<PointF> moving = new Keyframe<>(null, new PointF(0f, 0f), new PointF(5f, 5f),
                new android.view.animation.LinearInterpolator(), 0f, 10f);

        assertTrue(new HttpClient2(Collections.singletonList(still)).createAnimation() instanceof PointKeyframeAnimation);
        assertTrue(new HttpClient2(Arrays.asList(moving, moving)).createAnimation() instanceof PathKeyframeAnimation);
    }
}
