/*
 * Streams print pages to a printer over the task's input and output streams, either as raw packet
 * rows or as LZO-compressed batches, and paces sending by the printer's status replies.
 * generatePageData runs diffData against the previously generated page, so a short page of the
 * same size can go out as difference rows. sendPageSize then picks full-page or partial mode, and
 * sendPrintData sends the rows. Sending waits in waitForPacketSpace, which polls through waitIdle
 * and waitProgress until the printer reports enough spare packets in sparePacket. waitProgress
 * parses status frames to advance jobs page by page, report errors and timeouts, and return the
 * per-packet retry byte that sendCompressedPage uses to decide on a resend.
 */
package com.melbebex.www.jcprintersdk;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.melbebex.www.jcprintersdk.bean.PressBean;
import com.melbebex.www.jcprintersdk.bean.SendPageSizeBean;
import com.melbebex.www.jcprintersdk.callback.PrintCallback;
import com.melbebex.www.jcprintersdk.data.DataProcess;
import com.melbebex.www.jcprintersdk.data.DataSend;
import com.melbebex.www.jcprintersdk.printer.JCPrinter;
import com.melbebex.www.jcprintersdk.util.ByteUtil;
import com.melbebex.www.jcprintersdk.util.DataResloveUtil;
import com.melbebex.www.jcprintersdk.util.ImageCompressUtil;
import com.niimbot.printsdk.minilzo.Minilzo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class ProtocolV6PrinterTask extends BasePrinterTask {

    /**
     * The page last passed to diffData; the next page with the same width and height is diffed
     * against it, and startJob clears it so a new job starts with no base page.
     */
    public PageData previousPage;
    /**
     * Byte limit for one compressed batch; zero selects uncompressed row sending in sendPrintData,
     * the base waitIdle, and the shorter time layout in parseTime.
     */
    public long compressLimit = 0L;
    /**
     * Set by sendPageSize for each page: false sends the page as difference rows (diffRows), true
     * sends the full rows.
     */
    public boolean fullPage = true;

    /**
     * Groups chunk bytes into batches of at most limit bytes, LZO-compresses each one, and sends
     * it once the printer reports room for its row count. After each write it polls waitProgress
     * up to 50 times for batch i: 1 ends the retries for that batch, 2 resends it (up to 10 writes
     * in all), and -1 stops the whole page. With compress true the diff rows are batched,
     * otherwise the full rows.
     */
    public final void sendCompressedPage(PageData datas, long limit, boolean compress) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        List<PressBean> pressBeanList = new ArrayList<>();
        // 图片压缩数据用图片命令发送，其余用压缩命令发送
        boolean imageCompress = false;
        try {
            int packetNumber = 0, byteSize = 0;
            // Image chunks are used only when the printer config's first image-compression flag is
            // '1' and the page has some; they are then sent with the image command instead of the
            // compress command.
            if (printerConfig.supportImageCompress.charAt(0) == '1' && datas.imageChunks.length > 0) {// 是图片压缩
                imageCompress = true;
                for (int i = 0; i < datas.imageChunks.length; i++) {
                    // Flushes the current batch before a chunk that would push it past limit; e.g.
                    // with limit 1000 and three 400-byte chunks, the third would make 1200, so an
                    // 800-byte batch counted as 2 is flushed and the third chunk starts the next
                    // batch.
                    if (byteSize + datas.imageChunks[i].length > limit) {// 超过限制，生成包
                        PressBean pressBean = new PressBean();
                        pressBean.data = stream.toByteArray();
                        // The row count declared for a batch is capped at maxPacket; this is the
                        // figure later passed to waitForPacketSpace.
                        pressBean.number = Math.min(maxPacket, packetNumber);
                        pressBeanList.add(pressBean);
                        stream.close();
                        stream = new ByteArrayOutputStream();
                        byteSize = 0;
                        packetNumber = 0;
                    }
                    stream.write(datas.imageChunks[i]);
                    byteSize += datas.imageChunks[i].length;
                    packetNumber++;
                    // The last chunk closes the final batch, so its bytes are not left in the
                    // stream after the loop.
                    if (i == datas.imageChunks.length - 1) {// 最后一条数据处理
                        PressBean pressBean = new PressBean();
                        pressBean.data = stream.toByteArray();
                        pressBean.number = Math.min(maxPacket, packetNumber);
                        pressBeanList.add(pressBean);
                        stream = new ByteArrayOutputStream();
                    }
                }
            } else {
                PageData.PageRow[] dataRows = datas.rows;
                if (compress) {
                    dataRows = datas.diffRows;
                }
                for (int i = 0; i < dataRows.length; i++) {
                    PageData.PageRow row = dataRows[i];
                    for (int j = 0; j < row.chunks.length; j++) {
                        PageData.PageChunk chunk = row.chunks[j];
                        if (byteSize + chunk.bytes.length > limit) {// 压缩数据超过包大小
                            PressBean pressBean = new PressBean();
                            pressBean.data = stream.toByteArray();
                            pressBean.number = Math.min(maxPacket, packetNumber);
                            pressBeanList.add(pressBean);
                            stream = new ByteArrayOutputStream();
                            byteSize = 0;
                            packetNumber = 0;
                            stream.write(chunk.bytes);
                            if (compress) {
                                // A diff chunk can stand for several rows, so its row count is
                                // read from its bytes instead of counting it as one.
                                packetNumber += PageDiffUtil.rowCount(chunk.bytes);
                            } else {
                                packetNumber++;
                            }
                            byteSize += chunk.bytes.length;
                        } else {
                            stream.write(chunk.bytes);
                            if (compress) {
                                packetNumber += PageDiffUtil.rowCount(chunk.bytes);
                            } else {
                                packetNumber++;
                            }
                            byteSize += chunk.bytes.length;
                        }
                    }
                    // The final batch is added only when it holds bytes, which skips it when the
                    // rows carried no chunk bytes.
                    if (i == dataRows.length - 1) {// 最后一条数据处理
                        PressBean pressBean = new PressBean();
                        pressBean.data = stream.toByteArray();
                        pressBean.number = Math.min(maxPacket, packetNumber);
                        if (pressBean.data.length > 0) {
                            pressBeanList.add(pressBean);
                        }
                    }
                }
            }
            stream.close();
        } catch (IOException e) {
        }

        // Batch index i is passed both to the command builders and to waitProgress, which matches
        // it against the packet number echoed in the status frame.
        for (int i = 0; i < pressBeanList.size(); i++) {
            byte[] lzo = Minilzo.compress(pressBeanList.get(i).data, pressBeanList.get(i).data.length);
            pageSending = false;
            // waitForPacketSpace returns true only on cancellation, so that result, like a
            // cancelled task, ends the page without sending further batches.
            if (!waitForPacketSpace((int) pressBeanList.get(i).number) && !isCancelled()) {
                waitIfPaused();
                if (isCancelled()) {
                    return;
                }
                byte[] command;
                if (!imageCompress) {
                    command = DataSend.getCompressCommand(lzo, i);
                } else {
                    command = DataSend.getCompressImage(lzo, i);
                }
                int numH = (int) pressBeanList.get(i).number / 256;
                int numL = (int) pressBeanList.get(i).number % 256;
                // The command is copied into a buffer nine bytes longer, so the written data ends
                // in nine zero bytes.
                ByteBuffer bf = ByteBuffer.allocate(command.length + 9);
                bf.put(command);
                byte[] data = bf.array();
                synchronized (DataSend.sendDataLock) {
                    int index = 0;
                    // Each batch is written up to ten times; a write failure is ignored, and the
                    // status polling below decides whether to resend.
                    while (index < 10) {
                        try {
                            if (writeInterval == 0) {// 直接发送
                                output.write(data);
                                PrintLog.debug("ProtocolV6PrinterTask", "sendPress", ByteUtil.toHexLog(data));
                            } else {// 分包发送
                                if (splitSize == 0) {
                                    splitSize = 200;
                                }
                                // With a write interval the data goes out in splitSize pieces (200
                                // when unset), with a pause after each; e.g. 450 bytes give
                                // ceil(450/200) = 3 pieces: 0-200, 200-400 and 400-450.
                                int packetCount = (int) Math.ceil((float) data.length / splitSize);
                                for (int activePacketIndex = 0; activePacketIndex < packetCount; activePacketIndex++) {
                                    int start = activePacketIndex * splitSize;
                                    int end = (activePacketIndex + 1) * splitSize;
                                    if (end > data.length) {
                                        end = data.length;
                                    }
                                    byte[] dataActive = Arrays.copyOfRange(data, start, end);
                                    PrintLog.info(DataSend.class.getSimpleName(), "writeData", "start:" + start + "  end:" + end + "    " + "sendData. length:" + command.length + "     " + String.format("SDK测试-send data %s", ByteUtil.toHexLog(dataActive)));
                                    output.write(dataActive);
                                    SystemClock.sleep(writeInterval);
                                }
                            }
                        } catch (IOException e) {
                        }

                        // 等待状态返回
                        int count = 0;
                        int result = 0;
                        // Result 0 means no verdict yet (no matching packet or an incomplete
                        // frame), so the loop sleeps 10 ms and polls again; after 50 such polls
                        // the batch is written again.
                        while (count < 50) {
                            result = waitProgress(true, i, true, true);
                            if (result == 0) {
                                SystemClock.sleep(10L);
                            }
                            if (result == 1) {// 成功
                                break;
                            } else if (result == 2) {// 超时 - 重试
                                break;
                            } else if (result == -1) {// 失败 - 结束
                                return;
                            }
                            count++;
                        }
                        // Only a success ends the retry loop; a timeout result or 50 polls without
                        // a verdict fall through to the next write.
                        if (result == 1) {
                            break;
                        }
                        index++;
                    }
                }
            } else {
                // No room was granted because the task was cancelled, so the remaining batches are
                // dropped.
                return;
            }
        }
    }

    /**
     * Sends one page after waiting for idle, for room for one packet and for any pause to end.
     * fullPage from sendPageSize and compressLimit choose among compressed diff rows, raw diff
     * rows, compressed full rows and raw full rows. A write error in either raw path aborts the
     * protocol and fails the task with 5632.
     */
    @Override
    public void sendPrintData(PageData datas) {
        waitIdle(true);
        waitForPacketSpace(1);
        waitIfPaused();
        if (isCancelled()) {
            return;
        }
        if (!fullPage) {// 局部大图 - 差分发送
            try {
                if (compressLimit > 0) {// 压缩大图
                    sendCompressedPage(datas, compressLimit, true);
                } else {// 不压缩大图
                    PageData.PageRow[] dataRows = datas.diffRows;
                    int diffSize = 0;
                    // diffSize is the running total of row sizes and is passed to sendPacket as
                    // the height reached so far; e.g. rows of size 30 and 50 send heights 30, then
                    // 80.
                    for (PageData.PageRow row : dataRows) {
                        diffSize += row.size;
                        PrintLog.info("ProtocolV6PrinterTask", "sendPrintData", "diffSize is " + diffSize);
                        pageSending = false;
                        // Unlike the full-page path, a cancellation seen while waiting for room
                        // ends the page here.
                        if (waitForPacketSpace(row.size) || isCancelled()) return;
                        waitIfPaused();
                        if (isCancelled()) {
                            return;
                        }
                        synchronized (DataSend.sendDataLock) {
                            // 发送包数据
                            sendPacket(row, diffSize);
                        }
                    }
                }
            } catch (IOException e) {
                protocol.aborted = true;
                fail(new JCPrinter.PrinterException(5632));
            }
        } else {// 全幅大图
            if (compressLimit > 0) {// 压缩大图
                sendCompressedPage(datas, compressLimit, false);
            } else {// 不压缩大图
                // pageHeight is a local countdown, lowered by packetSize each time sendPacket
                // returns 1.
                int pageHeight = datas.pageHeight;
                PrintLog.info("ProtocolV6PrinterTask", "sendPrintData", "pageHeight is " + pageHeight);
                PageData.PageRow[] rows = datas.rows;
                int index = 1;
                for (PageData.PageRow row : rows) {
                    pageSending = false;
                    waitForPacketSpace(row.chunks.length);
                    waitIfPaused();
                    if (isCancelled()) {
                        return;
                    }
                    synchronized (DataSend.sendDataLock) {
                        int ret;
                        try {
                            PrintLog.info("ProtocolV6PrinterTask", "sendPrintData", "生成包数据前： ");
                            // Each row is reported with the height reached after it, packetSize *
                            // index, until the remaining height drops below packetSize; then the
                            // whole page height is sent. E.g. a height of 500 with packetSize 200
                            // gives 200, 400, then 500, if the first two rows return 1.
                            ret = sendPacket(row, pageHeight >= packetSize ? (packetSize * index) : datas.pageHeight);
                            // The spare count is lowered by one packet size per row without
                            // waiting for a status frame; the next parsed reply overwrites it.
                            sparePacket -= packetSize;
                            PrintLog.info("ProtocolV6PrinterTask", "sendPrintData", "sparePacket is " + sparePacket + " packetsize:" + packetSize + "   maxPacket:" + maxPacket);
                            if (ret == 1) {
                                pageHeight -= packetSize;
                            }

                        } catch (IOException e) {
                            e.printStackTrace();
                            protocol.aborted = true;
                            fail(new JCPrinter.PrinterException(5632));
                            return;
                        }
                    }
                    index++;
                }
            }
        }
    }

    /**
     * 压缩打印期间，等待发送完成回调
     */
    @Override
    public synchronized boolean waitIdle(boolean yield) {
        // With no compression the base waitIdle is used. During compressed printing a single
        // status poll for packet 0 is made instead, which also refreshes sparePacket and the page
        // count. The result is always true.
        if (compressLimit == 0L) {
            super.waitIdle(yield);
        } else {
            waitProgress(true, 0, false, false);
        }
        return true;
    }

    /**
     * Reads one status reply and applies it. Returns the frame's retry byte when the frame names
     * activePacketIndex, 0 when there is no verdict, and -1 when the task is cancelled or has
     * failed. check makes the poll count toward the timeout, lastPacket lets it run after
     * cancellation, and getStatus first waits for a reply the printer sends unasked before a query
     * is sent. Too many timeouts throw PrinterException 5644 instead of returning.
     */
    public synchronized int waitProgress(boolean check, int activePacketIndex, boolean lastPacket, boolean getStatus) {
        byte retryStatus = 0;
        if (lastPacket || !isCancelled()) {
            PrintLog.info("ProtocolV6PrinterTask", "waitProgress", "开始发送数据a3");
            byte[] dataResponse = null;
            // All bytes available after DataSend.waitResponse are read in one call; any read error
            // leaves the reply null, so a query is sent instead.
            if (getStatus) {
                try {
                    if (DataSend.waitResponse(input)) {
                        dataResponse = new byte[input.available()];
                        input.read(dataResponse);
                        PrintLog.info(DataSend.class.getSimpleName(), "readData", String.format("SDK测试-receive data %s", ByteUtil.toHexLog(dataResponse)));
                    }
                } catch (Exception e) {
                }
            }

            // With no reply read, the status is asked for with the packet index; a null result
            // from that query aborts the protocol and fails the task with 5632.
            if (dataResponse == null) {
                // 询问打印状态
                dataResponse = DataSend.printCompressWaitPageNumber(output, input, activePacketIndex);
            }
            if (dataResponse == null) {
                protocol.aborted = true;
                fail(new JCPrinter.PrinterException(5632));
                return -1;
            } else if (Arrays.equals(dataResponse, new byte[dataResponse.length])) {
                emptyCount++;
                PrintLog.info("ProtocolV6PrinterTask", "waitProgress", "emptyCount:" + emptyCount);
                if (emptyCount >= 5) {
                    protocol.aborted = true;
                    fail(new JCPrinter.PrinterException(5632));
                    return -1;
                }
            } else {
                emptyCount = 0;
            }

            if (lastPacket || !isCancelled()) {
                // Parsing starts where the status head is found; a read past the array end falls
                // to the catch below, which skips the rest of the frame and goes on to the
                // compress-error check.
                int indexP = DataResloveUtil.getByteIndexOf(dataResponse, protocol.statusResponseHead);
                if (indexP != -1) {// SDK 状态命令
                    try {
                        // The frame starts 55 55 88 and has a length byte at indexP+3. Its AA AA
                        // trailer is checked at indexP+length+5 and indexP+length+6. An
                        // incomplete frame returns 0 so the caller polls again. It also counts
                        // toward the timeout while state is 1 and check is set.
                        if (dataResponse[indexP] == 0x55 && dataResponse[indexP + 1] == 0x55 && dataResponse[indexP + 2] == (byte) 0x88) {
                            int length = dataResponse[indexP + 3];
                            if (dataResponse[indexP + length + 5] != (byte) 0xAA || dataResponse[indexP + length + 6] != (byte) 0xAA) {
                                PrintLog.info("ProtocolV6PrinterTask", "waitProgress", "包不完整：" + ByteUtil.toHexLog(dataResponse));
                                if (state.get() == 1 && check) {
                                    timeoutCount++;
                                }
                                return 0;
                            }
                            // The spare packet count is big-endian in bytes indexP+11 (high) and
                            // indexP+12 (low); e.g. 0x01 and 0x2C give 256 + 44 = 300.
                            if (dataResponse.length >= indexP + 3 + 5) {// 获取打印余量信息
                                sparePacket = (ByteUtil.byte2int(dataResponse[indexP + 3 + 8]) << 8);// 高位
                                sparePacket += ByteUtil.byte2int(dataResponse[indexP + 3 + 9]);// 低位
                                PrintLog.info("ProtocolV6PrinterTask", "waitProgress", "sparePacket is " + sparePacket);
                            }
                            // The page counter takes byte indexP+7 as its high byte and indexP+8
                            // as its low byte, and indexP+9 holds the status. A change in either
                            // restarts the timeout count, so only a printer that shows no progress
                            // times out.
                            if (dataResponse.length >= indexP + 6) {
                                // 当前页码
                                int page = (dataResponse[indexP + 7] << 8) + ByteUtil.byte2int(dataResponse[indexP + 3 + 5]);
                                int status = ByteUtil.byte2int(dataResponse[indexP + 3 + 6]);
                                if (status != lastStatus) {
                                    lastStatus = status;
                                    timeoutCount = 0;// 状态不一致 - 重置超时
                                }
                                if (page != lastPage) {// 页码不一致 - 重置超时
                                    timeoutCount = 0;
                                    PrintLog.debug("ProtocolV6PrinterTask", "waitProgress", "page:" + page + "   lastPage:" + lastPage + " byte：" + ByteUtil.toHexLog(dataResponse));
                                    // Each page the counter moved past advances the current job
                                    // once and lowers totalQuantity; e.g. lastPage 3 and page 5
                                    // give two advances and two notifyPage calls. A lower page
                                    // number only updates lastPage.
                                    int pageCount = page - lastPage;
                                    lastPage = page;
                                    PrintLog.debug("ProtocolV6PrinterTask", "waitProgress", "   设置lastPage:" + lastPage);
                                    if (currentJob != null) {
                                        for (int i = 0; i < pageCount; i++) {
                                            currentJob.advance();
                                            totalQuantity--;
                                            PrintLog.debug("ProtocolV6PrinterTask", "waitProgress", "pagePrintTask:" + currentJob.toString());
                                            SystemClock.sleep(10L);

                                            // 响应页码打印状态
                                            HashMap<String, Object> info = new HashMap<>();
                                            info.put("time", 0);
                                            // RFID data is read only when the frame length exceeds
                                            // 11: a size byte at indexP+15, then that many bytes
                                            // from indexP+17. It is attached with the job's
                                            // carbonUsed when it decodes to a non-empty string.
                                            if (hasRfid() && length > 11) {// rfid解析
                                                int size = dataResponse[indexP + 3 + 12];
                                                if (size > 0 && dataResponse.length > (indexP + 3 + 14) + size) {
                                                    String rfids = ByteUtil.convertRFIDBytesToString(Arrays.copyOfRange(dataResponse, indexP + 3 + 14, (indexP + 3 + 14) + size));
                                                    PrintLog.debug("ProtocolV6PrinterTask", "waitProgress", "   rfids:" + rfids);
                                                    if (!TextUtils.isEmpty(rfids)) {
                                                        info.put("rfid", rfids);
                                                        info.put("carbonUsed", ((PageData) currentJob.data).carbonUsed);
                                                    }
                                                }
                                            }
                                            parseTime(info, dataResponse, indexP, length);
                                            notifyPage(currentJob.getIndex(), currentJob.getTotal(), info);
                                            if (showsCarbon()) {
                                                double carbon = ((PageData) currentJob.data).rotation == 90 || ((PageData) currentJob.data).rotation == 270 ? ((PageData) currentJob.data).lengthMm : ((PageData) currentJob.data).carbonUsed;
                                            }
                                            // A finished job leaves pendingJobs and the next
                                            // queued job becomes current. With none left, the
                                            // current job is cleared under lock and the queue is
                                            // checked again inside the lock.
                                            if (currentJob.isDone()) {
                                                pendingJobs.remove(currentJob);
                                                if (pendingJobs.size() > 0) {
                                                    currentJob = pendingJobs.get(0);
                                                } else {
                                                    synchronized (lock) {
                                                        if (currentJob != null) {
                                                            currentJob = null;
                                                        }
                                                        if (pendingJobs.size() > 0) {
                                                            currentJob = pendingJobs.get(0);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // The print state at indexP+14 is what waitIfPaused checks; 2,
                            // together with task state 2, holds sending.
                            if (dataResponse.length >= indexP + 3 + 11) {// 打印状态
                                printState = dataResponse[indexP + 3 + 11];
                            }
                            // A non-zero error byte at indexP+13 fails the task with the mapped
                            // code, or with 65280 when the mapping gives 0.
                            if (dataResponse.length >= indexP + 3 + 10) {// 错误码
                                if (dataResponse[indexP + 3 + 10] > 0) {
                                    int code = DataProcess.getCallBackErrorCode(dataResponse[indexP + 3 + 10]);
                                    fail(new JCPrinter.PrinterException(code == 0 ? 65280 : code));
                                    return -1;
                                }
                            }
                        }
                        // The retry byte at indexP+6 is taken only when bytes indexP+4 and
                        // indexP+5 equal the packet index as high and low byte; e.g. packet 300
                        // must read 0x01, 0x2C. Otherwise retryStatus stays 0.
                        if (dataResponse[indexP + 4] == (byte) (activePacketIndex / 256) && dataResponse[indexP + 5] == (byte) (activePacketIndex % 256)) {// 压缩包序号
                            indexP += 6;
                            retryStatus = dataResponse[indexP];
                        }
                    } catch (IndexOutOfBoundsException e) {
                    }
                }
                // A compress error frame (55 55 DB) anywhere in the reply fails the task with the
                // code at indexP+4, or with 65280 when it maps to 0.
                indexP = DataResloveUtil.getByteIndexOf(dataResponse, protocol.compressErrorHead);
                if (indexP != -1) {
                    if (dataResponse.length > indexP + 4 && dataResponse[indexP] == 0x55 && dataResponse[indexP + 1] == 0x55) {
                        if (dataResponse[indexP + 2] == (byte) 0xDB) {// 压缩错误
                            int code = DataProcess.getCallBackErrorCode(dataResponse[indexP + 4]);
                            fail(new JCPrinter.PrinterException(code != 0 ? code : 65280));
                            return -1;
                        }
                    }
                }
                // 超时
                if (state.get() == 1 && check) {
                    // Each poll made with check set while the task state is 1 counts toward the
                    // timeout; passing maxTimeouts aborts the protocol and throws 5644.
                    timeoutCount++;
                }
                if (timeoutCount > maxTimeouts) {
                    PrintLog.info("ProtocolV6PrinterTask", "waitProgressAlways", "超时抛出异常：");
                    protocol.aborted = true;
                    throw new JCPrinter.PrinterException(5644);
                }
            } else {
                return -1;
            }
        } else {
            return -1;
        }
        PrintLog.debug("ProtocolV6PrinterTask", "sendCompressData", "retryStatus:" + retryStatus);
        return retryStatus;
    }

    /*
     * 生成打印队列数据
     * @return PageData
     */
    @Override
    public Object generatePageData(String dir, String format, int page) {
        // Every generated page goes through diffData, which also makes it the base for the next
        // generated page.
        PageData datas = (PageData) super.generatePageData(dir, format, page);
        diffData(datas);
        return datas;
    }

    /**
     * Clearing previousPage before the base start keeps a new job's first page from being diffed
     * against the last page of an earlier job.
     */
    @Override
    public void startJob(@NonNull PrintCallback callback, InputStream input, OutputStream output) {
        previousPage = null;
        super.startJob(callback, input, output);
    }

    /**
     * 页面差分
     */
    @Override
    public void diffData(PageData datas) {
        // Diff rows are built only when the printer supports partial printing and does not use
        // image compression, and the page is shorter than maxPacket and matches the previous
        // page's width and height. An exception is swallowed and leaves previousPage unchanged.
        try {
            PrintLog.debug("ProtocolV6PrinterTask", "diffData", "partSupport:" + printerConfig.partSupport.charAt(0) + " comparePageData " + previousPage + "   maxPacket:" + maxPacket + "  datas.pageHeight:" + datas.pageHeight);
            if (printerConfig.partSupport.charAt(0) == '1' && previousPage != null && datas.pageHeight < maxPacket && printerConfig.supportImageCompress.charAt(0) == '0') {// 差分大图
                if (datas.pageWidth == previousPage.pageWidth && datas.pageHeight == previousPage.pageHeight) {
                    datas.diffRows = PageDiffUtil.diff(datas, previousPage, compressMode, diffMode(), maxPacket, packetSize);
                    PrintLog.debug("ProtocolV6PrinterTask", "diffData", "diffData.size():" + datas.diffRows.length);
                }
            }
            previousPage = datas;
        } catch (Exception ex) {
        }
    }

    /**
     * 发送页面尺寸命令，
     * 选择打印模式
     */
    @Override
    public void sendPageSize(PageJob job) {
        PageData data = (PageData) job.data;
        // A page as tall as maxPacket or taller is announced with one copy; shorter pages carry
        // the job's count.
        int copy = data.pageHeight >= maxPacket ? 1 : job.count;
        // Partial mode needs all of these: spareReady not set, a page shorter than maxPacket, a
        // cutoff other than -1, and diff rows from diffData. Otherwise the full page is sent.
        if (!spareReady && data.pageHeight < maxPacket && data.cutoff != -1 && data.diffRows != null) {
            fullPage = false;
        } else {
            fullPage = true;
        }
        synchronized (DataSend.sendDataLock) {
            int compressCommand = 0;
            // The compress command stays 0 unless the printer lacks image compression and supports
            // partial printing; then 2 marks a partial page and 1 a full page. The cutoff is sent
            // only in partial mode.
            if (printerConfig.supportImageCompress.charAt(0) == '0' && printerConfig.partSupport.charAt(0) == '1') {//不支持图片压缩 - 支持局部打印
                if (!fullPage) {// 局部打印
                    compressCommand = 2;
                } else {
                    compressCommand = 1;// 压缩
                }
            }
            // 发送pageStart命令
            SendPageSizeBean data1 = new SendPageSizeBean(data.pageHeight, data.pageWidth, copy, 0, data.density, compressCommand, fullPage ? 0 : data.cutoff);
            // A non-zero result from the page-size exchange throws PrinterException 5642, so no
            // rows are sent for the page.
            if (DataSend.sendPageSize(data1, output, input, timeoutMs) != 0) {
                throw new JCPrinter.PrinterException(5642);
            }
        }
    }

    /**
     * 页图片生成打印数据
     */
    @Override
    public PageData createPageData(byte[] input, int start, int len, boolean landscape, boolean rotation) {
        // When the printer's image-compression flag is '1', compress modes 0 and 2 use
        // ImageCompressUtil; every other case uses the base builder.
        if (printerConfig.supportImageCompress.charAt(0) == '1' && (compressMode == 0 || compressMode == 2)) {
            return ImageCompressUtil.generatePageData(input, start, len, landscape);
        }
        return super.createPageData(input, start, len, landscape, rotation);
    }

    /**
     * Blocks until the spare packet count, refreshed by waitIdle, reaches packets. Returns true
     * only when the task is cancelled, and false when sending may go on. A set spareReady skips
     * the wait once: it is cleared and false is returned at once.
     */
    public final boolean waitForPacketSpace(int packets) {
        while (true) {
            try {
                while (!spareReady) {
                    if (isCancelled()) {
                        return true;
                    }
                    PrintLog.info("ProtocolV6PrinterTask", "sendPrintData", "剩余空间 " + sparePacket + "    needPacket:" + packets);
                    if (sparePacket >= packets) {
                        return false;
                    }
                    // 等待状态
                    waitIdle(true);
                    if (sparePacket >= packets) {
                        return false;
                    }
                    PrintLog.info("ProtocolV6PrinterTask", "sendPrintData", "空间不足 " + sparePacket);
                    // Between polls it sleeps about 155 ms (100 ms, a 5 ms wait on lock, 50 ms);
                    // an interrupt only prints the trace and restarts the wait.
                    Thread.sleep(100);
                    synchronized (lock) {
                        lock.wait(5);
                    }
                    Thread.sleep(50);
                }
                spareReady = false;
                return false;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public final boolean isCancelled() {
        // Task states 0, 3 and 4 count as cancelled, and so does a totalQuantity of 0, which
        // waitProgress reaches by counting off printed pages.
        if (!(state.get() == 0 || state.get() == 3 || state.get() == 4 || totalQuantity == 0)) {
            return false;
        }
        PrintLog.info("ProtocolV6PrinterTask", "isCancel", "state： " + state.get() + "  totalQuantity:" + totalQuantity);
        return true;
    }

    public final void waitIfPaused() {
        // Waits only while the printer reports print state 2, the task state is 2 and copies
        // remain, rechecking about every 105 ms.
        while (printState == 2 && state.get() == 2 && totalQuantity != 0) {
            try {
                Thread.sleep(100);
                synchronized (lock) {
                    lock.wait(5);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            PrintLog.info("ProtocolV6PrinterTask", "sendPrintData", "暂停等待中： " + state.get());
        }
    }

    /**
     * Writes all of a row's chunks as one block and returns checkResponse for the given height;
     * the full-page loop in sendPrintData treats 1 as a sent packet.
     */
    public final int sendPacket(PageData.PageRow row, int height) throws IOException {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        for (int i = 0; i < row.chunks.length; i++) {
            stream.write(row.chunks[i].bytes);
        }
        PrintLog.info("ProtocolV6PrinterTask", "sendPrintData", "生成包数据后： ");
        byte[] allData = stream.toByteArray();
        PrintLog.info(DataSend.class.getSimpleName(), "writeData", "    allData length:" + allData.length + "     " + String.format("SDK测试-send data %s", ByteUtil.toHexLog(allData)));
        stream.close();
        if (writeInterval == 0) {// 直接发送
            output.write(allData);
        } else {// 分包发送
            if (splitSize == 0) {
                splitSize = 200;
            }
            int packetCount = (int) Math.ceil((float) allData.length / splitSize);
            for (int activePacketIndex = 0; activePacketIndex < packetCount; activePacketIndex++) {
                int start = activePacketIndex * splitSize;
                int end = (activePacketIndex + 1) * splitSize;
                if (end > allData.length) {
                    end = allData.length;
                }
                byte[] dataActive = Arrays.copyOfRange(allData, start, end);
                PrintLog.info(DataSend.class.getSimpleName(), "writeData", "start:" + start + "  end:" + end + "    " + "sendData. length:" + dataActive.length + "     " + String.format("SDK测试-send data %s", ByteUtil.toHexLog(dataActive)));
                output.write(dataActive);
                SystemClock.sleep(writeInterval);
            }
        }
        return checkResponse(height, allData);
    }

    /**
     * 时间上报解析
     */
    @Override
    public void parseTime(HashMap dt, byte[] dataResponse, int indexP, int length) {
        // Reads the print time that follows a variable-length field whose size byte is at
        // indexP+12 when uncompressed, or indexP+15 when compressed. E.g. uncompressed, with a
        // size byte of 2 and a length above 11, the time is the byte at indexP+15. Failures keep
        // the time of 0 already in the map.
        if (compressLimit == 0L) {
            if (length > 8) {// 解析耗时
                try {
                    int timeL = dataResponse[indexP + 12];
                    if (length > 9 + timeL) {
                        if (dataResponse.length > (indexP + 12) + timeL + 1) {
                            dt.put("time", dataResponse[(indexP + 12) + timeL + 1]);
                            PrintLog.info("ProtocolV6PrinterTask", "resolveTime", "时间：" + (int) dataResponse[(indexP + 12) + timeL + 1]);
                        }
                    }
                } catch (Exception ex) {
                    PrintLog.info("ProtocolV6PrinterTask", "resolveTime", "未解析到时间");
                }
            }
        } else {
            // Compressed frames carry the size byte three places later, so they need a length
            // above 11 and above 12 plus the size.
            if (length > 11) {
                try {
                    int timeL = dataResponse[indexP + 15];
                    if (length > 12 + timeL) {
                        if (dataResponse.length > (indexP + 15) + timeL + 1) {
                            dt.put("time", dataResponse[(indexP + 15) + timeL + 1]);
                            PrintLog.info("ProtocolV6PrinterTask", "resolveTime", "时间：" + (int) dataResponse[(indexP + 15) + timeL + 1]);
                        }
                    }
                } catch (Exception ex) {
                    PrintLog.info("ProtocolV6PrinterTask", "resolveTime", "未解析到时间");
                }
            }
        }
    }
}
