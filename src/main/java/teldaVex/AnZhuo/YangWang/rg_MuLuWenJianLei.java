/*
 * Detects a file's type from its first bytes and deletes files or whole directory trees.
 * bytesToHexString turns bytes into a hex string. getPicType and getPicType2 read a four-byte
 * header from a stream, convert it with bytesToHexString and uppercase the result. They then test
 * it against an ordered list of signatures and return the extension of the first match. Both close
 * the stream they are given. rg_ShanChuWenJian_n removes a path, recursing into subdirectories
 * that cannot be deleted at once.
 */
package teldaVex.AnZhuo.YangWang;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 目录/文件/图片 相关
 */
public class rg_MuLuWenJianLei {

    /**
     * Holds no state; every other member is static, so nothing here needs an instance.
     */
    public rg_MuLuWenJianLei() {
    }

    /**
     * 将字节集转换成16进制字符串
     *
     * @param s 字节集
     */
    public static String bytesToHexString(byte[] s) {
        // Emits lowercase hex, two characters per byte; null or empty input returns null rather
        // than an empty string.
        String hex = null;
        StringBuilder builder = new StringBuilder();
        if (s != null && s.length > 0) {
            for (int i = 0; i < s.length; i++) {
                // Masking with 0xFF stops sign extension: without it byte -1 would give
                // "ffffffff", with it 255 gives "ff".
                hex = Integer.toHexString(s[i] & 0xFF);//获取字节低八位的16进制
                // Pads single-digit values so each byte always takes two characters, e.g. byte 10
                // gives "a", written as "0a".
                if (hex.length() < 2) {
                    builder.append(0);
                }
                builder.append(hex);
            }
            return builder.toString();
        } else {
            return null;
        }
    }

    /**
     * 通过图片输入流判断图片类型
     * 并返回图片类扩展名
     *
     * @param is 图片输入流
     */
    public static String getPicType(FileInputStream is) {
        // Stays empty when no signature matches, so callers can tell "unrecognised" ("") from a
        // read failure (null).
        String type = "";
        // Only four bytes are read, so r holds eight hex characters.
        byte[] b = new byte[4];
        try {
            //将输入流中的头部字节存入字节数组中
            is.read(b, 0, b.length);
            // Uppercasing is needed because bytesToHexString emits lowercase while every signature
            // below is uppercase. Example: bytes FF D8 FF E0 become "ffd8ffe0", then "FFD8FFE0",
            // which starts with "FFD8FF" and yields ".jpg".
            String r = bytesToHexString(b).toUpperCase();
            //根据字头判断文件类型
            if (r.startsWith("FFD8FF")) {
                type = ".jpg";//是否是图片
                return type;
            }
            if (r.contains("89504E47")) {
                type = ".png";//是否是图片
                return type;
            }
            if (r.contains("47494638")) {
                type = ".gif";//是否是图片
                return type;
            }
            if (r.startsWith("424D")) {
                type = ".bmp";//是否是图片
                return type;
            }
            if (r.contains("52494646")) {
                type = ".webp";//是否是图片
                return type;
            }
            if (r.contains("49492A00")) {
                type = ".tif";//是否是图片
                return type;
            }
            if (r.startsWith("FFD8FF")) {
                type = ".jpg";//是否是图片
                return type;
            }
            if (r.contains("41433130")) {
                type = ".dwg";
                return type;
            }
            if (r.contains("38425053")) {
                type = ".psd";
                return type;
            }
            if (r.contains("7B5C727466")) {
                type = ".rtf";
                return type;
            }
            if (r.contains("3C3F786D6C")) {
                type = ".xml";
                return type;
            }
            if (r.contains("68746D6C3E")) {
                type = ".html";
                return type;
            }
            if (r.contains("44656C69766572792D646174653A")) {
                type = ".eml";
                return type;
            }
            if (r.contains("CFAD12FEC5FD746F")) {
                type = ".dbx";
                return type;
            }
            if (r.contains("2142444E")) {
                type = ".pst";
                return type;
            }
            // The caller receives this combined text as-is, not a single extension, so code that
            // appends it to a file name gets ".xls or .doc".
            if (r.contains("D0CF11E0")) {
                type = ".xls or .doc";
                return type;
            }
            if (r.contains("5374616E64617264204A")) {
                type = ".mdb";
                return type;
            }
            if (r.contains("FF575043")) {
                type = ".wpd";
                return type;
            }
            if (r.contains("252150532D41646F6265")) {
                type = ".eps or .ps";
                return type;
            }
            if (r.contains("255044462D312E")) {
                type = ".pdf";
                return type;
            }
            if (r.contains("AC9EBD8F")) {
                type = ".qdf";
                return type;
            }
            if (r.contains("E3828596")) {
                type = ".pwl";
                return type;
            }
            if (r.contains("504B0304")) {
                type = ".zip";
                return type;
            }
            if (r.contains("52617221")) {
                type = ".rar";
                return type;
            }
            if (r.contains("57415645")) {
                type = ".wav";
                return type;
            }
            if (r.contains("41564920")) {
                type = ".avi";
                return type;
            }
            if (r.contains("2E7261FD")) {
                type = ".ram";
                return type;
            }
            if (r.contains("2E524D46")) {
                type = ".rm";
                return type;
            }
            // Two different signatures both map to ".mpg".
            if (r.contains("000001BA")) {
                type = ".mpg";
                return type;
            }
            if (r.contains("000001B3")) {
                type = ".mpg";
                return type;
            }
            if (r.contains("6D6F6F76")) {
                type = ".mov";
                return type;
            }
            if (r.contains("3026B2758E66CF11")) {
                type = ".asf";
                return type;
            }
            if (r.contains("4D546864")) {
                type = ".mid";
                return type;
            }
            // Reached when nothing matched; returns the empty string set at the top.
            return type;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The finally block closes the stream on every path, including the successful returns
            // above, so the caller cannot read the content from this stream afterwards and must
            // open a new one.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * 通过图片输入流判断图片类型
     * 并返回图片类扩展名
     */
    public static String getPicType2(InputStream is) {
        // Same header test, signature order and results as getPicType, for any InputStream; it
        // also closes the stream before returning.
        String type = "";
        byte[] b = new byte[4];
        try {
            //将输入流中的头部字节存入字节数组中
            is.read(b, 0, b.length);
            String r = bytesToHexString(b).toUpperCase();
            //根据字头判断文件类型
            if (r.startsWith("FFD8FF")) {
                type = ".jpg";//是否是图片
                return type;
            }
            if (r.contains("89504E47")) {
                type = ".png";//是否是图片
                return type;
            }
            if (r.contains("47494638")) {
                type = ".gif";//是否是图片
                return type;
            }
            if (r.startsWith("424D")) {
                type = ".bmp";//是否是图片
                return type;
            }
            if (r.contains("52494646")) {
                type = ".webp";//是否是图片
                return type;
            }
            if (r.contains("49492A00")) {
                type = ".tif";//是否是图片
                return type;
            }
            if (r.contains("41433130")) {
                type = ".dwg";
                return type;
            }
            if (r.contains("38425053")) {
                type = ".psd";
                return type;
            }
            if (r.contains("7B5C727466")) {
                type = ".rtf";
                return type;
            }
            if (r.contains("3C3F786D6C")) {
                type = ".xml";
                return type;
            }
            if (r.contains("68746D6C3E")) {
                type = ".html";
                return type;
            }
            if (r.contains("44656C69766572792D646174653A")) {
                type = ".eml";
                return type;
            }
            if (r.contains("CFAD12FEC5FD746F")) {
                type = ".dbx";
                return type;
            }
            if (r.contains("2142444E")) {
                type = ".pst";
                return type;
            }
            if (r.contains("D0CF11E0")) {
                type = ".xls or .doc";
                return type;
            }
            if (r.contains("5374616E64617264204A")) {
                type = ".mdb";
                return type;
            }
            if (r.contains("FF575043")) {
                type = ".wpd";
                return type;
            }
            if (r.contains("252150532D41646F6265")) {
                type = ".eps or .ps";
                return type;
            }
            if (r.contains("255044462D312E")) {
                type = ".pdf";
                return type;
            }
            if (r.contains("AC9EBD8F")) {
                type = ".qdf";
                return type;
            }
            if (r.contains("E3828596")) {
                type = ".pwl";
                return type;
            }
            if (r.contains("504B0304")) {
                type = ".zip";
                return type;
            }
            if (r.contains("52617221")) {
                type = ".rar";
                return type;
            }
            if (r.contains("57415645")) {
                type = ".wav";
                return type;
            }
            if (r.contains("41564920")) {
                type = ".avi";
                return type;
            }
            if (r.contains("2E7261FD")) {
                type = ".ram";
                return type;
            }
            if (r.contains("2E524D46")) {
                type = ".rm";
                return type;
            }
            if (r.contains("000001BA")) {
                type = ".mpg";
                return type;
            }
            if (r.contains("000001B3")) {
                type = ".mpg";
                return type;
            }
            if (r.contains("6D6F6F76")) {
                type = ".mov";
                return type;
            }
            if (r.contains("3026B2758E66CF11")) {
                type = ".asf";
                return type;
            }
            if (r.contains("4D546864")) {
                type = ".mid";
                return type;
            }
            return type;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached only after an IOException from the read, giving null rather than an extension or
        // "".
        return null;
    }

    public static boolean rg_ShanChuWenJian_n(String s_Path) {
        // Returns true only when the given path itself ends up deleted; the outcome for its
        // children is not reflected.
        boolean rg_r = false;
        File rg_wj = new File(s_Path);
        // A plain file is removed with one delete call and nothing else.
        if (rg_wj.isFile()) {
            if (rg_wj.delete()) {
                rg_r = true;
            }
        } else {
            // A non-existent path skips the listing and goes straight to the final delete, which
            // then returns false.
            if (rg_wj.exists()) {
                // listFiles can return null, for example on a non-directory or an unreadable one;
                // the loop condition checks for that so no exception is thrown.
                File[] rg_wjj = rg_wj.listFiles();
                for (int rg_ix = 0; rg_wjj != null && rg_ix < rg_wjj.length; rg_ix++) {
                    // Each child is first deleted directly; only a child whose delete fails, such
                    // as a non-empty subdirectory, is emptied recursively, and the recursion
                    // deletes that child itself at its end. Example: directory A holds file f and
                    // directory B holding file g. f goes directly, B's delete fails, the recursion
                    // deletes g and then B, and A is removed.
                    if (!rg_wjj[rg_ix].delete()) {
                        // The recursive result is ignored; a leftover child surfaces only as the
                        // final delete of this directory failing.
                        rg_ShanChuWenJian_n(rg_wjj[rg_ix].getPath());
                    }
                }
            }
            // A directory can be deleted only once it is empty, which is why the children are
            // handled first.
            if (rg_wj.delete()) {
                rg_r = true;
            }

        }
        return rg_r;//结束
    }


}
