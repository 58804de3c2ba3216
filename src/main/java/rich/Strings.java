/*
 * Holds the user-visible texts, read as texts[0][n]: menu labels, help and about text, result
 * messages, and score and level labels.
 */
package rich;

class Strings
{
  static final String[][] texts = { 
	  { "重玩", "选择难度", "帮助", "关于", "退出", "确定", "游戏帮助", "目标:把所有相邻的同颜色的球都消掉即可过关!操作键:数字键\"2\":向上移动数字键\"8\":向下移动数字键\"4\":向左移动 数字键\"6\":向右移动 数字键\"5\": 清除",
       "关于游戏", "游戏名称:魔力球II\n 版本2.0\n   www.game-studio.example\n ©  2003 星辰工作室版权所有\n",
       "失败", "成功", "分数: ", "等级: " } };
  
  public Strings() {}
}
