/*
 * Unit tests for rg_MuLuWenJianLei, covering its hex conversion, both header-based image type
 * detectors and its recursive delete. File fixtures are written into a temporary directory that
 * JUnit creates for each test. rg_DaKai writes the fixture bytes and opens a stream on them, so
 * each detector test controls exactly which header bytes are read.
 */
package teldaVex.AnZhuo.YangWang;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * 目录/文件/图片 相关 的测试
 */
class rg_MuLuWenJianLeiTest {

    /**
     * JUnit injects a fresh directory here before each test and removes it afterwards, so fixtures
     * never leak between tests.
     */
    @TempDir
    Path rg_MuLu;

    /**
     * 写入一个文件并打开它的输入流
     */
    private FileInputStream rg_DaKai(String s_Name, byte[] s_Bytes) throws IOException {
        // Files.write returns the path it wrote, which is opened at once. The caller owns the
        // stream.
        return new FileInputStream(Files.write(rg_MuLu.resolve(s_Name), s_Bytes).toFile());
    }

    @Test
    void bytesToHexStringGivesTwoLowercaseDigitsPerByte() {
        // 0x1F gives "1f" and 0x0A gives "0a", which keeps its leading zero. (byte) 0xFF is -1 as
        // a signed byte but must still come out as "ff".
        assertEquals("1fff0a", rg_MuLuWenJianLei.bytesToHexString(new byte[]{0x1F, (byte) 0xFF, 0x0A}));
    }

    @Test
    void bytesToHexStringGivesNullForNullOrEmpty() {
        assertNull(rg_MuLuWenJianLei.bytesToHexString(null));
        assertNull(rg_MuLuWenJianLei.bytesToHexString(new byte[0]));
    }

    @Test
    void getPicTypeReadsTheHeaderAndClosesTheStream() throws IOException {
        FileInputStream is = rg_DaKai("a.png", new byte[]{(byte) 0x89, 0x50, 0x4E, 0x47, 0x0D, 0x0A});
        assertEquals(".png", rg_MuLuWenJianLei.getPicType(is));
        // The read throws only because getPicType already closed the stream.
        assertThrows(IOException.class, is::read);
    }

    @Test
    void getPicTypeGivesEmptyForNoMatchAndNullWhenReadThrows() throws IOException {
        assertEquals("", rg_MuLuWenJianLei.getPicType(rg_DaKai("a.txt", "text".getBytes())));
        FileInputStream is = rg_DaKai("b.png", new byte[]{(byte) 0x89, 0x50, 0x4E, 0x47});
        // Closing the stream first makes the read inside getPicType fail, so the expected result
        // is null rather than an exception.
        is.close();
        assertNull(rg_MuLuWenJianLei.getPicType(is));
    }

    @Test
    void getPicType2ReadsAnyStream() {
        // A ByteArrayInputStream shows that getPicType2 does not need a file-backed stream.
        assertEquals(".gif", rg_MuLuWenJianLei.getPicType2(new ByteArrayInputStream("GIF89a".getBytes())));
        assertEquals("", rg_MuLuWenJianLei.getPicType2(new ByteArrayInputStream("text".getBytes())));
    }

    @Test
    void getPicType2CountsMissingBytesAsZeros() {
        // 49 49 2A 与补上的 00 组成 .tif 的字头
        assertEquals(".tif", rg_MuLuWenJianLei.getPicType2(new ByteArrayInputStream(new byte[]{0x49, 0x49, 0x2A})));
    }

    @Test
    void rg_ShanChuWenJian_nDeletesAFile() throws IOException {
        File rg_wj = Files.write(rg_MuLu.resolve("a.txt"), new byte[]{1}).toFile();
        assertTrue(rg_MuLuWenJianLei.rg_ShanChuWenJian_n(rg_wj.getPath()));
        assertFalse(rg_wj.exists());
    }

    @Test
    void rg_ShanChuWenJian_nDeletesADirectoryWithANonEmptySubdirectory() throws IOException {
        Path rg_wjj = rg_MuLu.resolve("a");
        // The nested subdirectory holds a file, so the delete must empty b before it can remove a.
        Files.createDirectories(rg_wjj.resolve("b"));
        Files.write(rg_wjj.resolve("b/c.txt"), new byte[]{1});
        Files.write(rg_wjj.resolve("d.txt"), new byte[]{1});
        assertTrue(rg_MuLuWenJianLei.rg_ShanChuWenJian_n(rg_wjj.toString()));
        assertFalse(Files.exists(rg_wjj));
    }

    @Test
    void rg_ShanChuWenJian_nDeletesAPathItCannotList() throws Exception {
        // listFiles 对命名管道给出 null, 如同对无权读取的目录
        Path rg_gd = rg_MuLu.resolve("fifo");
        // Needs the mkfifo command. The exit code is checked so the test fails if the pipe was not
        // made.
        assertEquals(0, new ProcessBuilder("mkfifo", rg_gd.toString()).start().waitFor());
        assertTrue(rg_MuLuWenJianLei.rg_ShanChuWenJian_n(rg_gd.toString()));
        assertFalse(Files.exists(rg_gd));
    }

    @Test
    void rg_ShanChuWenJian_nGivesFalseForAMissingPath() {
        assertFalse(rg_MuLuWenJianLei.rg_ShanChuWenJian_n(rg_MuLu.resolve("missing").toString()));
    }
}
