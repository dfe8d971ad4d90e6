// Stand-in for the HMS video editor UI kit's media item (obfuscated as xd.b, not served): the type the kit's media
// lists hand around; the app's MediaInfo is one.
package xd;

public class b {
}
