// Stand-in for the HMS audio editor SDK's effect type (com.huawei.hms.audioeditor.sdk.effect.HAEEffect);
// the kit's code only keeps clips' effect lists.
package com.huawei.hms.audioeditor.sdk.effect;

public class HAEEffect {
}
