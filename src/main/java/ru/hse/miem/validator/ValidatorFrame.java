/*
 * Shows a fixed-size Swing window where the user types the text that goes between the MIEM{ and }
 * labels, then presses Check. The click handler accepts only 20 uppercase hex digits and packs
 * them into 10 bytes. It passes those bytes to the native checksum, then passes the bytes and that
 * checksum to the native validator, and shows the verdict in a dialog. main loads the native
 * library before the window appears.
 */
package ru.hse.miem.validator;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

public class ValidatorFrame extends JFrame implements ActionListener {

	private JPanel mainPanel;
	private JTextField flagField;
	
	public ValidatorFrame() {
		super("Flag Validator");
		setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		setSize(400, 200);
		setResizable(false);
		mainPanel = new JPanel();
		// With no layout manager, each component is placed only by its setBounds rectangle.
		mainPanel.setLayout(null);
		setContentPane(mainPanel);
		setLocationRelativeTo(null);
		
		JLabel label = new JLabel("<html><b>Can you guess the flag?<b><html>");
		label.setBounds(10, 5, 380, 50);
		
		JLabel f1 = new JLabel("MIEM{");
		f1.setBounds(10, 55, 70, 50);
		
		JLabel f2 = new JLabel("}");
		f2.setBounds(300, 55, 20, 50);
		
		JButton btn = new JButton("<html><font color=green>Check!</font></html>");
		btn.setBounds(300, 100, 80, 50);
		btn.addActionListener(this);
		
		mainPanel.add(f1);
		mainPanel.add(f2);
		mainPanel.add(label);
		mainPanel.add(btn);
		
		flagField = new JTextField();
		flagField.setBounds(70, 60, 205, 35);
		// JFrame.add places the field in the content pane, which is mainPanel.
		add(flagField);
	}

	
	/**
	 * Each pair of characters becomes one byte, high nibble first; for example "A1" becomes 0xA1
	 * (-95 as a signed byte). The caller supplies an even length.
	 */
	public static byte[] hexStringToByteArray(String s) {
	    int len = s.length();
	    byte[] data = new byte[len / 2];
	    for (int i = 0; i < len; i += 2) {
	        data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
	                             + Character.digit(s.charAt(i+1), 16));
	    }
	    return data;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		
		// Lowercase hex digits are not in this set, so input such as "a1" is rejected.
		String allowed = "0123456789ABCDEF";
		String flagStr = flagField.getText();
		// Twenty digits give exactly 10 bytes.
		if (flagStr == null || flagStr.length() != 20) {
			message(false);
			return;
		}
		 
		for (char c: flagStr.toCharArray()) {
			if (!allowed.contains(String.valueOf(c))) {
				message(false);
				return;
			}
		}
		
		byte[] flag = hexStringToByteArray(flagStr);
		
		long checksum = Validator.checksum(flag);
		boolean result = Validator.validateFlag(flag, checksum);
		
		message(result);
		return;
	}
	
	public static void main(String[] args) {
		// This must run before any click reaches the native methods.
		System.loadLibrary("validator");
		new ValidatorFrame().setVisible(true);
	}
	
	private void message(boolean correct) {
		JOptionPane.showMessageDialog(this, correct ? "Correct flag! Good job :3" : "Nope, try again!", "Flag validation", correct ? JOptionPane.INFORMATION_MESSAGE : JOptionPane.ERROR_MESSAGE);
	}
	
}
