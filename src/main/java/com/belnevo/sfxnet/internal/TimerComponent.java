package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.EventHandler;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.Timer;

/// <summary>
/// An implementation of Timer. Uses Swing's javax.swing.Timer.
/// </summary>
public class TimerComponent extends DesignComponent implements java.io.Serializable {
	private Timer timer;
	/**
	 * The default period is 1 ms until setDelay is called.
	 */
	private int delay = 1;
	private ArrayList<EventHandler> handlers;
	/**
	 * The listener is transient, so readObject creates it again and adds it to the timer read
	 * back from the stream.
	 */
	transient ActionListener tickListener = createTickListener();

	private ActionListener createTickListener() {
		return new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Loop through the handlers and fire.
				for(int i = 0; i < handlers.size(); i++) {
					(handlers.get(i)).Invoke(TimerComponent.this, new ActionEventArgs(e));
				}
			}

		};
	}

	/// <summary>
	/// Creates a new instance of the <see cref="TimerComponent"/> class.
	/// </summary>
	public TimerComponent() {
		// The timer is created with the 1 ms default and is not started.
		timer = new Timer(delay, tickListener);
		handlers = new ArrayList<EventHandler>();
	}

	/// <summary>
	/// Gets a value indicating whether the timer is running.
	/// </summary>
	public boolean isRunning() {
		return timer.isRunning();
	}

	/// <summary>
	/// Enables or disables the timer.
	/// </summary>
	public void setEnabled(boolean value) {
		if (value) {
			startTimer();
		} else {
			stopTimer();
		}
	}

	/// <summary>
	/// Gets the timer period, in milliseconds.
	/// </summary>
	public int getDelay() {
		return delay;
	}

	/// <summary>
	/// Sets the timer period, in milliseconds.
	/// </summary>
	public void setDelay(int value) {
		delay = value;
		// The initial delay and the period are kept equal, so the first tick comes one period
		// after start.
		timer.setInitialDelay(delay);
		timer.setDelay(delay);
	}

	/// <summary>
	/// Stops the timer and resets the component.
	/// </summary>
	@Override
	protected void reset2(boolean disposed) {
		// The timer is stopped before the base reset, so no tick fires while the component is
		// being torn down.
		timer.stop();

		super.reset2(disposed);
	}

	/// <summary>
	/// Starts the timer.
	/// </summary>
	public void startTimer() {
		timer.start();
	}

	/// <summary>
	/// Stops the timer.
	/// </summary>
	public void stopTimer() {
		timer.stop();
	}

	public static Assembly GetAssembly() {
		return new System_Windows_Forms();
	}
	
	public void addTick(EventHandler value) {
		
		// Duplicates are allowed, and a handler added twice fires twice per tick.
		handlers.add(value);
	}
	
	public void removeTick(EventHandler value) {
		
		// Only the first matching occurrence is removed.
		handlers.remove(value);
	}
	
	private static final long serialVersionUID = 9113599517509622537L;
	private void writeObject( java.io.ObjectOutputStream ostream ) throws java.io.IOException
	{
		// Version byte. It is read back in readObject, and the fields must follow in the same
		// order.
		ostream.writeByte(0x01);
		ostream.writeObject(timer);
		ostream.writeInt(delay);
		ostream.writeObject(handlers);
	}
	private void readObject( java.io.ObjectInputStream istream ) throws java.io.IOException, ClassNotFoundException
	{
		// The version byte is read but not checked.
		int varVersion = istream.readByte();
		timer = (Timer)istream.readObject();
		delay = istream.readInt();
		handlers = (ArrayList)istream.readObject();
		tickListener = createTickListener();
		timer.addActionListener(tickListener);
	}
}
