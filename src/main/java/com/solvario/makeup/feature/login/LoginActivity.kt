/*
 * Runs a phone-number and SMS-code login screen. The activity collects the view model's UI state
 * and acts on one-shot flags: code sent, code failed, login succeeded and login failed. Each
 * handled flag is followed by vm.resetUiState. Text watchers decide when the get-code button
 * appears and when the agreement dialog pops up. The login button checks, in order, a non-empty
 * phone, a valid phone, a non-empty code and the ticked agreement before it calls vm.login. A
 * successful code send starts a countdown held in countDownTimer, and onDestroy cancels that
 * timer.
 */
package com.solvario.makeup.feature.login

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.lifecycleScope
import cn.basic.core.util.StatusBarUtil
import com.solvario.makeup.R
import com.solvario.makeup.base.BaseVMActivity
import com.solvario.makeup.databinding.ActivityLoginBinding
import com.solvario.makeup.ext.click
import com.solvario.makeup.feature.dialog.AgreementDialog
import com.solvario.makeup.feature.webview.WebViewActivity
import com.solvario.makeup.util.AppUtil
import com.solvario.makeup.util.ToastUtil
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class LoginActivity : BaseVMActivity<ActivityLoginBinding, LoginVM>() {
    override fun bindingView(): ActivityLoginBinding {
        return ActivityLoginBinding.inflate(layoutInflater)
    }

    override fun getViewModelClass(): Class<LoginVM> = LoginVM::class.java

    /**
     * Starts collecting the state flow inside lifecycleScope, so collection is tied to this
     * activity's lifecycle. It then focuses the phone field and asks for the keyboard.
     */
    override fun init(savedInstanceState: Bundle?) {
        StatusBarUtil.darkMode(this, true)
        applySinking()

        // 监听 ViewModel 状态变化
        lifecycleScope.launch {
            // The branches are separate ifs, not else-ifs, so a single emitted state can trigger
            // more than one of them.
            vm.uiState.collect { state ->
                // 加载中状态
                if (state.isLogging) {
                    binding.loginProgress.visibility = View.VISIBLE
                } else {
                    binding.loginProgress.visibility = View.GONE
                }

                // 发送验证码成功
                if (state.sendCodeSuccess == true) {
                    ToastUtil.showTopToast(this@LoginActivity, "验证码已发送")
                    vm.resetUiState()
                    // The get-code text comes back and the spinner hides before startCountDown
                    // disables the button and shows the remaining seconds.
                    binding.tvGetCode.visibility = View.VISIBLE
                    binding.sendCodeLoadingProgress.visibility = View.GONE
                    startCountDown()
                }

                // 发送验证码失败
                if (state.sendCodeFailed == true) {
                    // The error is read from vm.uiState.value before resetUiState runs.
                    val errorMsg = vm.uiState.value.error
                    ToastUtil.showTopToast(this@LoginActivity, errorMsg ?: "验证码发送失败")
                    vm.resetUiState()
                    // 恢复获取验证码按钮
                    setGetCodeBtnStatus(true)
                    binding.tvGetCode.visibility = View.VISIBLE
                    binding.sendCodeLoadingProgress.visibility = View.GONE
                }

                // 登录成功
                if (state.loginSuccess == true) {
                    ToastUtil.showTopToast(this@LoginActivity, "登录成功")
                    vm.resetUiState()
                    finish()
                }

                // 登录失败
                if (state.loginFailed == true) {
                    val errorMsg = vm.uiState.value.error
                    ToastUtil.showTopToast(this@LoginActivity, errorMsg ?: "登录失败")
                    vm.resetUiState()
                    binding.loginProgress.visibility = View.GONE
                }
            }

        }


        // 延迟弹出键盘
        binding.etPhone.requestFocus()
        // The keyboard request is posted 300 ms after requestFocus instead of being made right
        // away.
        binding.etPhone.postDelayed({
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding.etPhone, InputMethodManager.SHOW_IMPLICIT)
        }, 300)
    }

    override fun initListener() {
        binding.ivClose.click {
            finish()
        }
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val phoneStr = s.toString()
                // Only the length is checked here. For example, "1381234" has 7 characters, so the
                // button stays hidden. The number's format is checked later, in getCode and at
                // login.
                if (phoneStr.length == 11) {
                    binding.tvGetCode.visibility = View.VISIBLE
                } else {
                    binding.tvGetCode.visibility = View.GONE
                }
            }
        })
        // Focus moves to the code field even when getCode rejects the phone number.
        binding.tvGetCode.click {
            getCode()
            binding.etCode.requestFocus()
        }
        binding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val code = s.toString()
                binding.ivClearCode.visibility = if (code.isNotEmpty()) View.VISIBLE else View.GONE
                // 检测输入完成，弹出协议弹窗
                if (code.length == 6 && !binding.checkbox.isChecked) {
                    val phone = binding.etPhone.text
                    
                    if (phone.isNotEmpty()) {
                        AgreementDialog.show(this@LoginActivity) {
                            // 用户确认后，自动同意协议
                            binding.checkbox.isChecked = true
                        }
                    }
                }
            }
        })
        binding.ivClearCode.click {
            // 先记录是否有焦点
            val hasFocus = binding.etCode.hasFocus()
            binding.etCode.text?.clear()
            // 强制保持焦点并弹出键盘
            if (hasFocus) {
                binding.etCode.postDelayed({
                    binding.etCode.requestFocus()
                    val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(binding.etCode, InputMethodManager.SHOW_IMPLICIT)
                }, 100)
            }
        }
        binding.tvLogin.click {
            val phone = binding.etPhone.text
            // The checks run in order and stop at the first failure. For example, "12345678901"
            // passes the empty check, but its second digit is 2, so it fails the regex and shows
            // "手机号有误".
            if (phone.isEmpty()) {
                ToastUtil.showTopToast(this@LoginActivity, "请输入手机号")
                return@click
            }
            if (!checkPhoneIsOk()) {
                ToastUtil.showTopToast(this@LoginActivity, "手机号有误")
                return@click
            }

            val code = binding.etCode.text
            if (code.isEmpty()) {
                ToastUtil.showTopToast(this@LoginActivity, "请输入验证码")
                return@click
            }

            if (binding.checkbox.isChecked) {
                // 显示加载中
                binding.loginProgress.visibility = View.VISIBLE
                // The Android ID with "makeup" appended is sent as the first argument to vm.login.
                val androidId = AppUtil.getAndroidId(this@LoginActivity) + "makeup"
                // 调用登录接口
                vm.login(androidId, binding.etPhone.text.toString(),
                    binding.etCode.text.toString())
            } else {
                // With the box unticked, nothing is sent. The dialog only ticks the box, so the
                // user has to tap login again.
                AgreementDialog.show(this@LoginActivity) {
                    // 用户确认后，自动同意协议
                    binding.checkbox.isChecked = true
                }
            }
        }
        binding.tvAgreement.click {
            WebViewActivity.start("https://privacy.app.example", "隐私协议", this@LoginActivity)
        }
        binding.tvUserAgreement.click {
            WebViewActivity.start("https://terms.app.example/terms-of-service", "用户协议", this@LoginActivity)
        }
    }

    private fun checkPhoneIsOk(): Boolean {
        val phone = binding.etPhone.text.toString()
        // Matches 11 digits: a leading 1, then a digit from 3 to 9, then nine more digits.
        // "13912345678" matches, while "1391234567" (10 digits) does not.
        val regex = Regex("^1[3-9]\\d{9}$")
        return regex.matches(phone)
    }

    private fun getCode() {
        val phone = binding.etPhone.text.toString()
        if (checkPhoneIsOk()) {
            // After vm.getCode returns, the button text becomes INVISIBLE, keeping its layout
            // space, and the spinner is shown. The send-code branch in init later swaps them back.
            MainScope().launch {
                // 调用发送验证码接口
                vm.getCode(phone)
                // 显示加载中
                binding.tvGetCode.visibility = View.INVISIBLE
                binding.sendCodeLoadingProgress.visibility = View.VISIBLE
            }
        } else {
            ToastUtil.showTopToast(this, "手机号有误")
        }
    }

    // 这个函数用来开始60秒倒计时，验证码发送成功后调用
    private fun startCountDown() {
        // count is a local variable captured by the timer object. The label starts at "60s 重新获取"
        // and drops by one on each onTick call.
        var count = 60
        // 立刻把按钮变灰，显示"60s 重新获取"
        setGetCodeBtnStatus(false, "${count}s 重新获取")

        // 启动倒计时器，总共60秒，每1000毫秒（1秒）执行一次
        countDownTimer = object : CountDownTimer(60000, 1000) {
            // 每过1秒执行这里的代码
            override fun onTick(millisUntilFinished: Long) {
                // 倒计时减1，并更新按钮文字，比如 "59s 重新获取"
                count--
                setGetCodeBtnStatus(false, "${count}s 重新获取")
            }

            // 60秒结束后，执行这里的代码
            override fun onFinish() {
                // 把按钮变回可点击状态，显示"获取验证码"
                setGetCodeBtnStatus(true)
            }
        }.start() // 启动计时器
    }

    // 页面关闭时停止倒计时
    private var countDownTimer: CountDownTimer? = null

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops pending ticks, so they cannot update the button after the activity is
        // destroyed. The safe call skips this when no countdown was ever started.
        countDownTimer?.cancel()
    }

    // 这个函数用来控制"获取验证码"按钮的状态和外观
    // 参数enable：true表示按钮可点击（粉色），false表示按钮不可点击（灰色）
    // 参数text：按钮上要显示的文字，默认是"获取验证码"
    private fun setGetCodeBtnStatus(enable: Boolean, text: String = "获取验证码") {
        // 先设置按钮是否可以点击
        binding.tvGetCode.isEnabled = enable
        // 再设置按钮上显示的文字
        binding.tvGetCode.text = text
        // 根据enable的值设置文字颜色：可点击时设置为粉色，不可点击时设置为灰色
        binding.tvGetCode.setTextColor(
            if (enable) resources.getColor(R.color.c_ff71a5) else resources.getColor(R.color.c_a1)
        )
    }
}
