SNNS pattern definition file V3.2
generated at Mon Apr 25 15:58:23 1994


No. of patterns : 3
No. of input units : 3
No. of output units : 2

# Input pattern 1:
1 2 6
# Output pattern 1:
0.5 -1
# Input pattern 2:
-3 0 3
# Output pattern 2:
2 4
# Input pattern 3:
4 4 1
# Output pattern 3:
1 1
