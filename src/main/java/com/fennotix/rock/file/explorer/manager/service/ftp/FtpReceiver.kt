package com.fennotix.rock.file.explorer.manager.service.ftp

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Starts or stops [FtpService] on the two broadcasts that FtpActivity and the FTP notification's
 * stop button send to this package.
 */
class FtpReceiver : BroadcastReceiver() {

    companion object {
        const val ACTION_START_FTPSERVER =
            "com.fennotix.rock.file.explorer.manager.service.ftpservice.FTPReceiver.ACTION_START_FTPSERVER"
        const val ACTION_STOP_FTPSERVER =
            "com.fennotix.rock.file.explorer.manager.service.ftpservice.FTPReceiver.ACTION_STOP_FTPSERVER"
    }

    override fun onReceive(context: Context, intent: Intent) {
        val service = Intent(context, FtpService::class.java)
        when (intent.action) {
            ACTION_START_FTPSERVER -> context.startService(service)
            ACTION_STOP_FTPSERVER -> context.stopService(service)
        }
    }
}
