// Stand-in for the HMS audio editor SDK's HTTP method constants (not served). GET is first: the
// request executor sends ordinal 0 as GET and every other method as POST.
package com.huawei.hms.audioeditor.common.network.http.ability.component.http.transport.constants;

public enum HttpMethod {
    GET, POST, PUT, DELETE
}
