/*
 * Prints, for each path given on the command line, the image type that getPicType reports from the
 * file's header, or a usage line when no path is given.
 */
import java.io.FileInputStream;
import java.io.IOException;

import teldaVex.AnZhuo.YangWang.rg_MuLuWenJianLei;

/**
 * 示例: 判断命令行给出的每个文件的类型
 */
public class rg_ShiLi {

    public static void main(String[] args) throws IOException {
        if (args.length == 0) {
            System.out.println("usage: java -cp target/classes example/rg_ShiLi.java FILE...");
            return;
        }
        for (String s_Path : args) {
            // The stream is handed to getPicType, which closes it after reading.
            System.out.println(s_Path + ": " + rg_MuLuWenJianLei.getPicType(new FileInputStream(s_Path)));
        }
    }
}
