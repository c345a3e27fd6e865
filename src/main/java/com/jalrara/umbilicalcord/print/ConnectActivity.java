/*
 * Lists nearby Bluetooth printers, pairs or connects the one the user taps, and saves the
 * connected printer and its print settings in SharedPreferences. A search goes from loading or the
 * button through permissionRequest to startBluetoothDiscovery, and the receiver fills
 * blueDeviceList as devices are found. Pairing and connecting run on a single-thread executor and
 * hand UI work back to the main thread, and pairing results come back as bond-state broadcasts
 * matched to itemPosition. Each onResume runs initEvent, which either restores the saved printer
 * or resets stored settings via closeProcess. initView creates the Bluetooth adapter, executor and
 * list adapter that the other callbacks use.
 */
package com.jalrara.umbilicalcord.print;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrara.library.utils.ToastUtils;
import com.jalrara.library.views.CustomProgressDialog;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.adapter.SearchBluetoothAdapter;
import com.jalrara.umbilicalcord.base.BaseActivity;
import com.jalrara.umbilicalcord.utils.BluetoothUtils;
import com.jalrara.umbilicalcord.utils.PrintUtil;
import com.ocr.aliocrlibrary.utils.AlertDialog;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ConnectActivity extends BaseActivity {
	
	private static final String TAG = "ConnectActivity";
	
	@BindView(R.id.llSearch)
	LinearLayout llSearch;
	@BindView(R.id.rv_device_list)
	RecyclerView rvDeviceList;
	@BindView(R.id.btnStopSearch)
	Button btnStopSearch;
	
	private CustomProgressDialog dialog;
	
	private BluetoothAdapter mBluetoothAdapter;
	
	/**
	 * Names already listed, used to drop repeat ACTION_FOUND broadcasts; the key is the name, not
	 * the address, so two printers with the same name show as one row.
	 */
	private Set<String> deviceList = new HashSet<>();
	/**
	 * Index of the last tapped row, or -1 when none. Bond-state broadcasts update this row without
	 * checking which device the broadcast is for, and each new search resets it to -1.
	 */
	private int itemPosition = -1;
	/**
	 * Reset to false in onResume; when true, a finished connection updates the list and
	 * preferences but skips the dialog, toast and finish().
	 */
	private boolean isSaveInstanceStateCalled = false;
	/**
	 * Main-looper handler that worker tasks use to post list and field changes back to the UI
	 * thread.
	 */
	Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * The printer restored from preferences in initEvent or set after a successful connect;
	 * closeProcess puts it back into the list as BONDED.
	 */
	private BlueDeviceInfo lastConnectedDevice;
	
	/**
	 * Name prefix filter for discovered devices; an empty value lets any named device through,
	 * otherwise this prefix or one of the fixed prefixes in onReceive must match.
	 */
	private String printNameStart = "M2";
	
	private SearchBluetoothAdapter blueDeviceAdapter;
	/**
	 * Backing list for blueDeviceAdapter; row positions here are what itemPosition and the click
	 * handler index into, so it is changed only on the main thread with a matching notify call.
	 */
	private List<BlueDeviceInfo> blueDeviceList = new ArrayList<>();
	
	//创建线程池
	private ExecutorService executorService;
	
	/**
	 * Registered in initView without a handler, so onReceive runs on the main thread and can touch
	 * the views and list directly.
	 */
	private final BroadcastReceiver receiver = new BroadcastReceiver() {
		/**
		 * This method is called when the BroadcastReceiver is receiving
		 * an Intent broadcast.
		 *
		 * @param context The Context in which the receiver is running.
		 * @param intent  The Intent being received.
		 */
		@SuppressLint("MissingPermission")
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (BluetoothDevice.ACTION_FOUND.equals(action)) {
				//发现设备
				BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
				if (device != null) {
					String deviceName = device.getName();
					String deviceHardwareAddress = device.getAddress(); // MAC address
					int deviceConnectState = device.getBondState();
					// Only classic or dual-mode devices are kept; LE-only devices are skipped.
					boolean deviceType =
							device.getType() == BluetoothDevice.DEVICE_TYPE_CLASSIC || device.getType() == BluetoothDevice.DEVICE_TYPE_DUAL;
					boolean nameContainsKeyword;
					if (TextUtils.isEmpty(printNameStart)) {
						//如果未做限制的话，如实显示
						nameContainsKeyword = deviceName != null;
					} else {
						// For example "M2-01" passes through printNameStart and "Z401A" through
						// the fixed list, while a device with a null name is never listed.
						nameContainsKeyword =
								deviceName != null && (deviceName.startsWith(printNameStart) || deviceName.startsWith("B32") || deviceName.startsWith("Z401") || deviceName.startsWith("M3") || deviceName.startsWith("B31") ||deviceName.startsWith("B4") || deviceName.startsWith("B1")|| deviceName.startsWith("B21") );
					}
					
					//判断是否是要查找的设备
					if (deviceType && nameContainsKeyword) {
						//原理：Set集合的特性：不能添加重复的元素。
						//添加成功说明没存在过
						if (deviceList.add(deviceName)) {
							// The bond state stored here is what the click handler later compares
							// with Constant.NO_BOND and Constant.BONDED.
							blueDeviceList.add(new BlueDeviceInfo(deviceName, deviceHardwareAddress, deviceConnectState));
							// Only the appended last row is announced, matching the single add
							// above.
							blueDeviceAdapter.notifyItemInserted(blueDeviceList.size() - 1);
						}
					}
					
				}
			} else if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
				//发现设备开始
				llSearch.setVisibility(View.VISIBLE);
				btnStopSearch.setText("停止搜索");
			} else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
				//发现设备结束
				llSearch.setVisibility(View.GONE);
				btnStopSearch.setText("重新搜索");
			} else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
				//配对状态改变
				int bondState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, -1);
				// The bounds check covers a list cleared by a new search between the tap and the
				// broadcast.
				if (itemPosition != -1 && itemPosition < blueDeviceList.size()) {
					//连接点击后，就肯定有数据了
					blueDeviceList.get(itemPosition).setConnectState(bondState);
					blueDeviceAdapter.notifyItemChanged(itemPosition);
				}
			} else if (BluetoothDevice.ACTION_PAIRING_REQUEST.equals(action)) {
				// The progress dialog from the pairing branch is closed once the system raises its
				// pairing request.
				if (dialog != null) {
					dialog.dismiss();
				}
			}
		}
	};
	
	/**
	 * Resets print settings to mode 1, density 3, multiple 8 and blanks the saved printer. When
	 * called from initEvent it runs on the worker thread, so the list change and adapter
	 * notification are posted to the UI thread.
	 */
	private void closeProcess() {
		final SharedPreferences printSharedPreferences =
				getSharedPreferences("printConfiguration", Context.MODE_PRIVATE);
		SharedPreferences.Editor printSharedEditor = printSharedPreferences.edit();
		printSharedEditor.putInt("printMode", 1);
		printSharedEditor.putInt("printDensity", 3);
		printSharedEditor.putFloat("printMultiple", 8f);
		printSharedEditor.apply();
		final SharedPreferences connectedSharedPreferences =
				getSharedPreferences("connectedPrinterInfo", Context.MODE_PRIVATE);
		SharedPreferences.Editor sharedEditor = connectedSharedPreferences.edit();
		//清除记录
		sharedEditor.putString("deviceName", "");
		sharedEditor.putString("deviceHardwareAddress", "");
		sharedEditor.putInt("connectState", 11);
		sharedEditor.apply();
		// Preferences are written on the calling thread; only the list and adapter change is moved
		// to the UI thread.
		runOnUiThread(() -> {
			if (lastConnectedDevice != null) {
				lastConnectedDevice.setConnectState(Constant.BONDED);
				blueDeviceList.add(lastConnectedDevice);
				blueDeviceAdapter.notifyItemInserted(blueDeviceList.size() - 1);
			}
			lastConnectedDevice = null;
		});
	}
	
	/**
	 * Runs on every onResume. On the worker it reads the saved printer; when
	 * PrintUtil.isConnection() returns 0 it restores lastConnectedDevice on the main thread, but
	 * only if the saved name is non-empty and getConnectedType() is 0. Any other isConnection()
	 * value wipes the saved printer and settings through closeProcess.
	 */
	@SuppressLint({"NotifyDataSetChanged", "MissingPermission"})
	private void initEvent() {
		//取值
		final String[] deviceName = {""};
		executorService.submit(() -> {
			final SharedPreferences sharedPreferences =
					getSharedPreferences("connectedPrinterInfo", Context.MODE_PRIVATE);
			String savedDeviceName = sharedPreferences.getString("deviceName", "");
			String deviceHardwareAddress = sharedPreferences.getString("deviceHardwareAddress", "");
			// With nothing saved the state defaults to BONDED.
			int connectState = sharedPreferences.getInt("connectState", Constant.BONDED);
			Log.d(TAG, "测试:配对状态改变:判断连接状态1 ");
			if (PrintUtil.isConnection() == 0) {
				Log.d(TAG, "测试:配对状态改变:判断连接状态 2");
				// Posted to the main thread because the click handler's result code also writes
				// lastConnectedDevice there.
				handler.post(() -> {
					if (!savedDeviceName.isEmpty() && PrintUtil.getConnectedType() == 0) {
						Log.d(TAG, "测试:配对状态改变:判断连接状态3 ");
						lastConnectedDevice = new BlueDeviceInfo(savedDeviceName, deviceHardwareAddress, connectState);
						deviceName[0] = lastConnectedDevice.getDeviceName();
					}
				});
			} else {
				Log.d(TAG, "测试:配对状态改变:判断连接状态4 ");
				closeProcess();
			}
		});
	}
	
	/**
	 * Only fine location is checked. If granted, discovery starts at once; otherwise a dialog asks
	 * first, and its right button closes the activity.
	 */
	private void permissionRequest() {
		if (ContextCompat.checkSelfPermission(ConnectActivity.this,
				Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
			new AlertDialog(ConnectActivity.this).setDialog("申请权限", "连接打印设备需要用到" + "位置" + "权限，为了顺利使用打印功能，请允许APP获得位置权限", "确定", "取消", new AlertDialog.IosDialogListener() {
				
				@SuppressLint("CheckResult")
				@Override
				public void left() {
					// Requests both location permissions together; on denial nothing happens and
					// no search starts.
					String[] permission = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
					AndPermission.with(ConnectActivity.this).runtime().permission(permission).onGranted(new Action<List<String>>() {
						@Override
						public void onAction(List<String> data) {
							//验证GPS是否开启
							if (!isGpsOPen()) {
								ToastUtils.showToast(ConnectActivity.this, "请开启GPS，未开启可能导致无法正常进行蓝牙搜索");
							} else {
								//执行蓝牙搜索
								startBluetoothDiscovery();
							}
						}
					}).onDenied(new Action<List<String>>() {
						
						@Override
						public void onAction(List<String> data) {
							
						}
					}).start();
				}
				
				@Override
				public void right() {
					finish();
				}
			}).show();
		} else {
			startBluetoothDiscovery();
		}
	}
	
	/**
	 * Clears the seen names, the rows and itemPosition before each search, so a late bond
	 * broadcast cannot land on a row from the old list.
	 */
	@SuppressLint({"MissingPermission", "NotifyDataSetChanged"})
	private void startBluetoothDiscovery() {
		itemPosition = -1;
		int oldSize = blueDeviceList.size();
		deviceList.clear();
		blueDeviceList.clear();
		// oldSize is taken before clearing, e.g. 5 old rows give a removal of positions 0 to 4.
		blueDeviceAdapter.notifyItemRangeRemoved(0, oldSize);
		llSearch.setVisibility(View.VISIBLE);
		// A running search is cancelled and restarted after one second on the worker thread; if
		// cancelDiscovery returns false no new search is started. The sleep holds the only worker
		// thread, so queued pair or connect tasks wait behind it.
		if (mBluetoothAdapter.isDiscovering()) {
			if (mBluetoothAdapter.cancelDiscovery()) {
				executorService.execute(() -> {
					try {
						//延迟执行搜索
						Thread.sleep(1000);
						mBluetoothAdapter.startDiscovery();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				});
			}
		} else {
			mBluetoothAdapter.startDiscovery();
		}
	}
	
	/**
	 * 用于初始化UI设置，如：头部图片显隐、标题内容、按钮事件
	 * 加载完UI后，进行当前类必要的初始化
	 */
	@Override
	public void initView() {
		setTitle(getResources().getString(R.string.connect));
		//获取蓝牙管理器
		mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		// 注册广播Receiver
		IntentFilter intentFilter = new IntentFilter();
		//发现设备广播
		intentFilter.addAction(BluetoothDevice.ACTION_FOUND);
		//开始查找设备广播
		intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
		//查找设备结束广播
		intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
		//配对状态改变广播
		intentFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
		intentFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
		intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
		intentFilter.addAction(BluetoothDevice.ACTION_PAIRING_REQUEST);
		Log.d(TAG, "初始化:注册广播 ");
		//注册到广播Receiver,接收到以上Action的广播
		registerReceiver(receiver, intentFilter);
		Log.d(TAG, "初始化: 注册完成");
		
		//创建线程池
		ThreadFactory threadFactory = new ThreadFactory() {
			@Override
			public Thread newThread(Runnable runnable) {
				Thread thread = new Thread(runnable);
				thread.setName("connect_activity_pool_%d");
				return thread;
			}
		};
		
		//只支持单线程
		executorService = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingDeque<>(1024), threadFactory, new ThreadPoolExecutor.AbortPolicy());
		
		blueDeviceAdapter = new SearchBluetoothAdapter(R.layout.item_search_bluetooth, blueDeviceList);
		rvDeviceList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
		rvDeviceList.setAdapter(blueDeviceAdapter);
		blueDeviceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// Stored before anything else so the bond-state broadcast for this pairing updates
				// this row.
				itemPosition = position;
				// Cancelling a running search makes the receiver get DISCOVERY_FINISHED, which
				// hides the search bar and relabels the button.
				if (mBluetoothAdapter.isDiscovering()) {
					mBluetoothAdapter.cancelDiscovery();
				}
				// NO_BOND rows are paired and BONDED rows are connected; a tap on a row in any
				// other state does nothing.
				final int type = blueDeviceList.get(position).getConnectState();
				final BluetoothDevice remoteDevice = mBluetoothAdapter.getRemoteDevice(blueDeviceList.get(position).getDeviceHardwareAddress());
				if (type == Constant.NO_BOND) {
					//点击未配对，配对结果由前面注册的配对状态改变广播处理
					executorService.submit(() -> {
						runOnUiThread(() -> {
							llSearch.setVisibility(View.GONE);
							dialog = ToastUtils.showProgress(ConnectActivity.this, dialog, "配对中");
						});
						boolean result;
						Log.d(TAG, "配对: 开始");
						try {
							// A failed start dismisses the dialog and shows a notice. Otherwise
							// the row is updated when ACTION_BOND_STATE_CHANGED arrives.
							result = BluetoothUtils.createBond(remoteDevice);
						} catch (Exception e) {
							Log.d(TAG, "闪退日志" + e.getMessage());
							result = false;
						}
						Log.d(TAG, "配对: 进行中:" + result);
						// On success the dialog stays up until ACTION_PAIRING_REQUEST or the next
						// onResume dismisses it.
						if (!result) {
							runOnUiThread(() -> {
								if (dialog != null) {
									dialog.dismiss();
								}
								ToastUtils.showToast(ConnectActivity.this, "配对失败");
							});
						}
					});
					
					
				} else if (type == Constant.BONDED) {
					executorService.submit(() -> {
						runOnUiThread(() -> {
							llSearch.setVisibility(View.GONE);
							dialog = ToastUtils.showProgress(ConnectActivity.this, dialog, "连接中");
						});
						BlueDeviceInfo blueDeviceInfo = new BlueDeviceInfo(remoteDevice.getName(), remoteDevice.getAddress(), type);
						final String deviceHardwareAddress = blueDeviceInfo.getDeviceHardwareAddress();
						// Set to -1 before connecting; initEvent only restores a saved printer
						// when it reads 0 here.
						PrintUtil.setConnectedType(-1);
						// Blocks the worker thread until the printer library returns its code.
						int result = PrintUtil.connectBluetoothPrinter(deviceHardwareAddress); //connect BT printer
						Log.d(TAG, "测试：连接结果 " + result);
						handler.post(() -> {
							String msg = "";
							switch (result) {
								case 0:
									lastConnectedDevice = blueDeviceInfo;
									//连接成功
									lastConnectedDevice.setConnectState(Constant.CONNECTED);
									//从未连接列表中删除
									blueDeviceList.remove(position);
									final SharedPreferences printSharedPreferences1 =
											getSharedPreferences("printConfiguration", Context.MODE_PRIVATE);
									final SharedPreferences sharedPreferences =
											getSharedPreferences("connectedPrinterInfo", Context.MODE_PRIVATE);
									SharedPreferences.Editor printSharedEditor = printSharedPreferences1.edit();
									SharedPreferences.Editor sharedEditor = sharedPreferences.edit();
									final String lastConnectedDeviceName = lastConnectedDevice.getDeviceName();
									// Prefix decides the saved settings: "B32-01" gives mode 2,
									// density 8, multiple 11.81; "M2-01" gives mode 2, density 3,
									// multiple 11.81; "B21-01" falls to mode 1, density 3,
									// multiple 8, the same values closeProcess writes.
									if (lastConnectedDeviceName.matches("^(B32|Z401|T8).*")) {
										printSharedEditor.putInt("printMode", 2);
										printSharedEditor.putInt("printDensity", 8);
										printSharedEditor.putFloat("printMultiple", 11.81f);
									}else if(lastConnectedDeviceName.matches("^(M2).*")){
										printSharedEditor.putInt("printMode", 2);
										printSharedEditor.putInt("printDensity", 3);
										printSharedEditor.putFloat("printMultiple", 11.81f);
									}else{
										printSharedEditor.putInt("printMode", 1);
										printSharedEditor.putInt("printDensity", 3);
										printSharedEditor.putFloat("printMultiple", 8f);
									}
									printSharedEditor.apply();
									sharedEditor.putString("deviceName", lastConnectedDevice.getDeviceName());
									sharedEditor.putString("deviceHardwareAddress",
											lastConnectedDevice.getDeviceHardwareAddress());
									// Saved as CONNECTED, so the next initEvent rebuilds
									// lastConnectedDevice with state 13.
									sharedEditor.putInt("connectState", lastConnectedDevice.getConnectState());
									sharedEditor.apply();
									msg = "连接成功";
									break;
								case -2:
									msg = "不支持的机型";
									break;
								// Any code other than 0, -1 or -2 leaves msg empty.
								case -1:
									msg = "连接失败";
									break;
							}
							if (result == 0) {
								blueDeviceAdapter.notifyItemRemoved(position);
							}
							if (isSaveInstanceStateCalled) {
								//如果已保存实例状态，则取消操作
								return;
							}
							if (dialog != null) {
								dialog.dismiss();
							}
							ToastUtils.showToast(ConnectActivity.this, msg);
							// The activity closes after every connect attempt, whether it
							// succeeded or not.
							finish();
						});
					});
				}
			}
		});
		
		// The button label doubles as state, since the receiver sets it when discovery starts and
		// finishes. "停止搜索" cancels the search and hides the bar only if cancelDiscovery succeeds;
		// any other label checks that Bluetooth is on and starts a new search through
		// permissionRequest.
		btnStopSearch.setOnClickListener(view -> {
			if ("停止搜索".equals(btnStopSearch.getText().toString())) {
				if (mBluetoothAdapter.isDiscovering()) {
					if (mBluetoothAdapter.cancelDiscovery()) {
						llSearch.setVisibility(View.GONE);
					}
				}
			} else {
				if (!mBluetoothAdapter.isEnabled()) {
					ToastUtils.showToast(ConnectActivity.this, "蓝牙未开启");
					finish();
				} else {
					permissionRequest();
				}
			}
		});
	}
	
	@Override
	public int getLayout() {
		return R.layout.activity_connect;
	}
	
	/**
	 * 验证GPS是否开启
	 */
	public boolean isGpsOPen() {
		LocationManager locationManager =
				((LocationManager) getSystemService(Context.LOCATION_SERVICE));
		// Checks only the GPS provider; network location does not count.
		boolean isGpsOpen = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
		return isGpsOpen;
	}
	
	/**
	 * 首次进入时检查蓝牙并开始搜索
	 */
	@Override
	public void loading() {
		Log.d(TAG, "测试：初始化：搜索 ");
		// With Bluetooth off the activity shows a toast and closes instead of searching.
		if (!mBluetoothAdapter.isEnabled()) {
			ToastUtils.showToast(ConnectActivity.this, "蓝牙未开启");
			finish();
		} else {
			permissionRequest();
		}
	}
	
	@SuppressLint("MissingPermission")
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mBluetoothAdapter != null) {
			if (mBluetoothAdapter.isDiscovering()) {
				mBluetoothAdapter.cancelDiscovery();
			}
		}
		// Pairs with registerReceiver in initView; shutdown lets queued tasks finish but rejects
		// new ones.
		unregisterReceiver(receiver);
		if (executorService != null) {
			executorService.shutdown();
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		isSaveInstanceStateCalled = false;
		// Closes any progress dialog left from a pairing or connect started before the activity
		// was paused.
		if (dialog != null) {
			dialog.dismiss();
		}
		initEvent();
	}
}
