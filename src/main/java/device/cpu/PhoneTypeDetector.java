/*
 * Picks a numeric precision, "f16" or "f32", for a named native library. Names beginning with
 * "separation" are decided by name alone, and the bass ONNX variant is pinned to f32. For any
 * other name the first "CPU part" line of /proc/cpuinfo decides: a part found in KNOWN_CPU_PARTS
 * gives f16 and any other part gives f32.
 */
package device.cpu;

import media.bundle.StringBuilders;

import app.log.LogUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;

public final class PhoneTypeDetector {

    /**
     * Matched by exact string equality against the trimmed text after the colon, so entries must
     * be written in the same lowercase hex form the kernel prints.
     */
    public static final HashSet<String> KNOWN_CPU_PARTS = new HashSet<>();

    static {
        KNOWN_CPU_PARTS.add("0x803");
        KNOWN_CPU_PARTS.add("0x805");
        KNOWN_CPU_PARTS.add("0xd05");
        KNOWN_CPU_PARTS.add("0x802");
        KNOWN_CPU_PARTS.add("0x804");
        KNOWN_CPU_PARTS.add("0xd01");
        KNOWN_CPU_PARTS.add("0xd40");
        KNOWN_CPU_PARTS.add("0xd41");
        KNOWN_CPU_PARTS.add("0xd44");
        KNOWN_CPU_PARTS.add("0xd0a");
        KNOWN_CPU_PARTS.add("0xd0b");
        KNOWN_CPU_PARTS.add("0xd0d");
    }

    /**
     * Outcomes: "separation_bass_onnx" gives f32, other "separation…" names give f16, a missing
     * /proc/cpuinfo gives f32, and a readable file with no "CPU part" line gives f16.
     */
    public static String getPrecision(String soName) {
        if (soName.equals("separation_bass_onnx")) {
            return "f32";
        }

        if (soName.startsWith("separation")) {
            return "f16";
        }
        File cpuFile = new File("/proc/cpuinfo");
        if (cpuFile.exists()) {
            FileInputStream inputStream = null;
            BufferedReader reader = null;
            try {
                inputStream = new FileInputStream(cpuFile);
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
                reader = new BufferedReader(inputStreamReader);

                String line;
                while ((line = reader.readLine()) != null) {
                    // 只检查第一条 CPU part 记录
                    if (line.contains("CPU part")) {
                        // Example: "CPU part\t: 0xd05" splits into "CPU part\t" and " 0xd05", and
                        // trimming the second piece yields "0xd05", which is in the set, so the
                        // result is f16.
                        String[] split = line.trim().split(":");
                        if (split.length >= 2) {
                            String cpuPart = split[1].trim();
                            if (KNOWN_CPU_PARTS.contains(cpuPart)) {
                                return "f16";
                            } else {
                                return "f32";
                            }
                        }
                        // A "CPU part" line with nothing after a colon still ends the scan, with
                        // f32.
                        return "f32";
                    }
                }
            } catch (IOException e1) {
                LogUtil.log("getPhoneType get stream failed: " + e1.getMessage());
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        StringBuilders.logFailure(e, StringBuilders.from("getPhoneType close stream failed: "));
                    }
                }
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        StringBuilders.logFailure(e, StringBuilders.from("getPhoneType close stream failed: "));
                    }
                }
            }
            // Reached after an IOException or when no line matched, giving f16, unlike the f32
            // returned when the file is absent.
            return "f16";
        }
        return "f32";
    }
}
