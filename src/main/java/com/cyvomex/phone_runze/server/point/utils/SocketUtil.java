/*
 * Runs a single TCP client session on a non-blocking channel. startSocket connects and sends
 * "Set,<feedName>,<Value>", then alternates between reading one reply and resending the same
 * command, so each server reply triggers another send. Replies, sends and failures reach the
 * caller's Handler as messages 101, 102 and 103. The loop blocks its thread, and closeSocket,
 * called from another thread, ends it by closing activeSelector. The channel, selector and buffers
 * are static, so only one session can run at a time.
 */
package com.cyvomex.phone_runze.server.point.utils;

import android.os.Handler;
import android.os.Message;

import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.ClosedSelectorException;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.Iterator;
import java.util.Set;

public class SocketUtil {
    /**
     * Caps each read and each encoded command at 4096 bytes; a longer command overflows
     * sendBuffer's put, and the catch reports that as message 103.
     */
    private static int BLOCK = 4096;
    public static SocketChannel socketChannel;
    private static ByteBuffer sendBuffer = ByteBuffer.allocate(BLOCK);
    private static ByteBuffer receiveBuffer = ByteBuffer.allocate(BLOCK);
    /**
     * Volatile so that closeSocket, running on another thread, sees the selector that the looping
     * thread stored.
     */
    private static volatile Selector activeSelector;

    public static void startSocket(final String ip, String port1, final String feedName, final String Value, final Handler handler) {
        // A null or empty port string leaves port 0, while a non-numeric one throws
        // NumberFormatException here, outside the try, straight to the caller.
        int port = 0;
        if (port1 != null && !"".equals(port1)) {
            port = Integer.valueOf(port1);
        }
        final InetSocketAddress ipAddress = new InetSocketAddress(ip, port);
        SocketChannel channel = null;
        Selector selector = null;
        try {

            channel = SocketChannel.open();
            channel.configureBlocking(false);
            selector = Selector.open();
            activeSelector = selector;
            channel.register(selector, SelectionKey.OP_CONNECT);
            channel.connect(ipAddress);
            // The loop blocks the calling thread until the server closes the connection or an
            // exception ends it.
            while (true) {
                selector.select();
                Set<SelectionKey> selectedKeys = selector.selectedKeys();
                Iterator<SelectionKey> keyIterator = selectedKeys.iterator();
                while (keyIterator.hasNext()) {
                    SelectionKey key = keyIterator.next();

                    if (key.isConnectable()) {
                        System.out.println("client connect");
                        socketChannel = (SocketChannel) key.channel();
                        // 如果正在连接，则完成连接
                        if (socketChannel.isConnectionPending()) {
                            // finishConnect throws if the connect failed, which the catch reports
                            // as message 103; on success the command is sent once right away.
                            socketChannel.finishConnect();
                            System.out.println("完成连接!");
                            sendBuffer.clear();
                            String sendStr = "Set," + feedName + "," + Value;
                            sendBuffer.put(sendStr.getBytes("unicode"));
                            sendBuffer.flip();
                            socketChannel.write(sendBuffer);
                        }

                        // Registering an already registered channel only replaces its interest
                        // set, here switching the key from connect to read.
                        socketChannel.register(selector, SelectionKey.OP_READ);

                    } else if (key.isReadable()) { // 处于可读状态
                        SocketChannel sc = (SocketChannel) key.channel();
                        receiveBuffer.clear();  //重新开始读
                        int numBytesRead = sc.read(receiveBuffer);
                        // -1 means the server closed its side: the session ends without any
                        // Handler message.
                        if (numBytesRead < 0) {
                            closeQuietly(sc, selector);
                            return;
                        }
                        if (numBytesRead > 0) {
                            // Reading began at position 0 after clear, so the first numBytesRead
                            // bytes are the reply, decoded with the default charset; a reply
                            // longer than 4096 bytes arrives as several 101 messages.
                            String data = new String(receiveBuffer.array(), 0, numBytesRead);
                            System.out.println("客户端接受服务器端数据--:" + data);
                            Message msg = handler.obtainMessage(101, data);
                            msg.sendToTarget();
                            // Switching to OP_WRITE makes the next select resend the command,
                            // which gives a strict reply-then-send cycle.
                            sc.register(selector, SelectionKey.OP_WRITE);
                        }

                    } else if (key.isWritable()) {
                        sendBuffer.clear();
                        socketChannel = (SocketChannel) key.channel();
                        String sendStr1 = "Set," + feedName + "," + Value;
                        sendBuffer.put(sendStr1.getBytes("unicode"));
                        sendBuffer.flip();
                        socketChannel.write(sendBuffer);
                        System.out.println("客户端向服务器端发送数据--：" + sendStr1);
                        Message msg1 = handler.obtainMessage(102, sendStr1);
                        msg1.sendToTarget();
                        socketChannel.register(selector, SelectionKey.OP_READ);
                    }

                }

                // The selector never removes keys from its selected set on its own, so without
                // this clear the handled keys would be processed again.
                selectedKeys.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
            closeQuietly(channel, selector);
            // closeSocket ended the loop by closing the selector: no failure to report.
            if (e instanceof ClosedSelectorException) return;
            Message msg2 = handler.obtainMessage(103, "连接失败，请检查是否在同一wifi局域网内");
            msg2.sendToTarget();
        }
    }

    /**
     * If no connect event has set socketChannel yet, closing it throws, the catch only prints the
     * error, and the buffer clears are skipped.
     */
    public static void closeSocket() {
        try {
            Selector selector = activeSelector;
            if (selector != null) {
                selector.close();
            }
            socketChannel.close();
            sendBuffer.clear();
            receiveBuffer.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void closeQuietly(SocketChannel channel, Selector selector) {
        try {
            if (channel != null) channel.close();
        } catch (Exception ignored) {
        }
        try {
            if (selector != null) selector.close();
        } catch (Exception ignored) {
        }
    }
}
